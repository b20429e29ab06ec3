// Stand-in for the event transport's HTTP outcome (com.google.android.datatransport.cct.CctTransportBackend.HttpResponse): status code, redirect URL and next-request wait.
package com.google.android.datatransport.cct;

import java.net.URL;

public final class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) { this.code = code; this.redirectUrl = redirectUrl; this.nextRequestMillis = nextRequestMillis; }
}
