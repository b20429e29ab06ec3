/*
 * Encodes method calls as a JSON object with "method" and "args" keys, and replies as arrays: one
 * element for success, and code, message and details for an error. Every form is serialized by
 * JsonMessageCodec, so parsing and the UTF-8 rules are the same for all of them. Decoding reverses
 * each form, turns JSONObject.NULL into Java null, and reports any shape it does not expect as
 * IllegalArgumentException.
 */
package json.codec;

import io.flutter.plugin.common.JSONUtil;

import io.flutter.plugin.common.MethodCall;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * JSON method codec
 */
public final class JsonMethodCodec implements MethodCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        try {
            JSONObject encoded = new JSONObject();
            encoded.put("method", methodCall.method);
            // Arguments are converted with JSONUtil.wrap so that they can be placed in the JSON
            // object.
            encoded.put("args", JSONUtil.wrap(methodCall.arguments));
            return JsonMessageCodec.INSTANCE.encodeMessage(encoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            // A null buffer decodes to null, which fails the object check and ends in the invalid
            // method call error.
            Object decoded = JsonMessageCodec.INSTANCE.decodeMessage(message);
            if (decoded instanceof JSONObject) {
                JSONObject encoded = (JSONObject) decoded;
                // get throws when "method" is missing, which becomes an invalid JSON error, while
                // opt lets a missing "args" become null.
                Object methodName = encoded.get("method");
                Object methodArgs = encoded.opt("args");
                if (methodArgs == JSONObject.NULL) {
                    methodArgs = null;
                }
                // A method name that is not a string falls through to the invalid call error.
                if (methodName instanceof String) {
                    return new MethodCall((String) methodName, methodArgs);
                }
            }
            throw new IllegalArgumentException("Invalid method call: " + decoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) {
        try {
            // Parsed directly with the same trailing-text check as decodeMessage, so an envelope
            // must hold exactly one JSON value.
            String jsonString = Utf8Buffers.INSTANCE.decode(envelope);
            JSONTokener tokener = new JSONTokener(jsonString);
            Object decoded = tokener.nextValue();
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (decoded instanceof JSONArray) {
                JSONArray array = (JSONArray) decoded;
                // A one-element array is a success; for example, [5] returns 5 and [null] returns
                // null.
                if (array.length() == 1) {
                    Object returnValue = array.opt(0);
                    if (returnValue == JSONObject.NULL) {
                        returnValue = null;
                    }
                    return returnValue;
                }
                // A three-element array is an error; for example, ["E1","bad",null] throws
                // ErrorEnvelopeException with code E1, message bad and null details.
                if (array.length() == 3) {
                    Object code = array.get(0);
                    Object message = array.opt(1);
                    if (message == JSONObject.NULL) {
                        message = null;
                    }
                    Object details = array.opt(2);
                    if (details == JSONObject.NULL) {
                        details = null;
                    }
                    // The code must be a string and the message a string or null; anything else,
                    // like arrays of other lengths, ends as an invalid envelope.
                    if (code instanceof String
                            && (message == null || message instanceof String)) {
                        throw new ErrorEnvelopeException((String) code, (String) message, details);
                    }
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + decoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // Writes the one-element form that decodeEnvelope reads as a success.
        JSONArray envelope = new JSONArray().put(JSONUtil.wrap(result));
        return JsonMessageCodec.INSTANCE.encodeMessage(envelope);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(
            String errorCode,
            String errorMessage) {
        // This writes the three-element error form of code, message and null details.
        JSONArray envelope =
                new JSONArray()
                        .put(errorCode)
                        .put(JSONUtil.wrap(errorMessage))
                        .put(JSONObject.NULL);
        return JsonMessageCodec.INSTANCE.encodeMessage(envelope);
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(
            String errorCode, String errorMessage, Object errorDetails) {
        // Details are converted with JSONUtil.wrap, so after decoding they come back as JSON
        // values rather than the original objects.
        JSONArray envelope =
                new JSONArray()
                        .put(errorCode)
                        .put(JSONUtil.wrap(errorMessage))
                        .put(JSONUtil.wrap(errorDetails));
        return JsonMessageCodec.INSTANCE.encodeMessage(envelope);
    }
}
