// Stand-in for the event transport's batched log request encoder (BatchedLogRequestEncoder in com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder): writes the log requests.
package i1;

import java.io.IOException;

public final class a_2 implements com.google.firebase.encoders.ObjectEncoder<i_2> {
    @Override public void encode(i_2 request, com.google.firebase.encoders.json.JsonValueObjectEncoderContext context) throws IOException { context.add("logRequest", request.logRequests); }
}
