/*
 * Converts Java values to and from JSON text in UTF-8 byte buffers: encoding converts the value
 * with JSONUtil.wrap and serializes it, and decoding must parse exactly one JSON value. Null
 * passes through as null in both directions.
 */
package json.codec;

import io.flutter.plugin.common.JSONUtil;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON message codec
 */
public final class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONUtil.wrap(message);
        // A bare string is quoted, so hi is written as "hi" and decodes back as a string.
        String jsonString = json instanceof String ? JSONObject.quote((String) json) : json.toString();
        return Utf8Buffers.INSTANCE.encode(jsonString);
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            String jsonString = Utf8Buffers.INSTANCE.decode(message);
            JSONTokener tokener = new JSONTokener(jsonString);
            Object result = tokener.nextValue();
            // Text left after the first value, as in 1 2, is rejected, and so is a parse failure.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return result;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
