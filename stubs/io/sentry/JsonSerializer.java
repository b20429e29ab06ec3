// Stand-in for the crash-report SDK's JSON serializer (io.sentry): writes maps with org.json.
package io.sentry;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializer implements ISerializer {
    @Override
    public String serialize(Map data) throws Exception {
        String json = new JSONObject(data).toString();
        if (json == null) throw new JSONException("Not serializable: " + data);
        return json;
    }
}
