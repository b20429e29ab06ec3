// Stand-in for the event transport's HTTP outcome (com.google.android.datatransport.cct.CctTransportBackend.HttpResponse): status code, redirect URL and next-request wait.
package h1;

import java.net.URL;

public final class b_2 {
    public final int a;
    public final URL b;
    public final long c;

    public b_2(int a, URL b, long c) { this.a = a; this.b = b; this.c = c; }
}
