// Stand-in for the event transport's HTTP backend (com.google.android.datatransport.cct.CctTransportBackend): data encoder and read timeout.
package h1;

public final class c_2 {
    public final k1.d_2 dataEncoder;
    public final int readTimeout;

    public c_2(k1.d_2 dataEncoder, int readTimeout) { this.dataEncoder = dataEncoder; this.readTimeout = readTimeout; }
}
