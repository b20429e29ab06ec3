// Stand-in for the event transport's HTTP backend (com.google.android.datatransport.cct.CctTransportBackend): data encoder and read timeout.
package h1;

public final class c_2 {
    public final com.google.firebase.encoders.DataEncoder dataEncoder;
    public final int readTimeout;

    public c_2(com.google.firebase.encoders.DataEncoder dataEncoder, int readTimeout) { this.dataEncoder = dataEncoder; this.readTimeout = readTimeout; }
}
