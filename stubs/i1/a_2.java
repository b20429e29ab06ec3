// Stand-in for the event transport's batched log request encoder: writes the log requests.
package i1;

import java.io.IOException;

public final class a_2 implements n2.c_2<i_2> {
    @Override public void a(i_2 request, p2.e_2 context) throws IOException { context.f("logRequest", request.a); }
}
