// Stand-in for the event transport's log response (com.google.android.datatransport.cct.internal.LogResponse): the next-request wait read from the response JSON.
package com.google.android.datatransport.cct.internal;

import java.io.IOException;
import java.io.Reader;
import kotlin.io.TextStreamsKt;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    LogResponse(long nextRequestWaitMillis) { this.nextRequestWaitMillis = nextRequestWaitMillis; }

    public static LogResponse fromJson(Reader reader) throws IOException {
        try {
            return new LogResponse(new JSONObject(TextStreamsKt.readText(reader)).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
