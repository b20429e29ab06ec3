// Stand-in for the crash-report SDK's JSON serializer (io.sentry): writes maps with org.json.
package io.sentry;

import java.util.Map;
import org.json.JSONObject;

public class JsonSerializer implements ISerializer {
    @Override
    public String serialize(Map data) throws Exception { return new JSONObject(data).toString(); }
}
