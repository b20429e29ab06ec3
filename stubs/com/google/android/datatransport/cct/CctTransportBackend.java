// Stand-in for the event transport's HTTP backend (com.google.android.datatransport.cct.CctTransportBackend): data encoder and read timeout.
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

public final class CctTransportBackend {
    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) { this.dataEncoder = dataEncoder; this.readTimeout = readTimeout; }
}
