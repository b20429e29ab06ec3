// Stand-in for the event transport's log response: the next-request wait read from the response JSON.
package i1;

import java.io.IOException;
import java.io.Reader;
import kotlin.io.TextStreamsKt;
import org.json.JSONException;
import org.json.JSONObject;

public final class m_2 {
    public final long a;

    m_2(long a) { this.a = a; }

    public static m_2 a(Reader reader) throws IOException {
        try {
            return new m_2(new JSONObject(TextStreamsKt.readText(reader)).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
