package json.codec;

import io.flutter.plugin.common.MethodCall;

import java.nio.ByteBuffer;

/** Encodes method calls and their reply envelopes to bytes and decodes them back. */
public interface MethodCodec {
    ByteBuffer encodeMethodCall(MethodCall methodCall);

    MethodCall decodeMethodCall(ByteBuffer message);

    Object decodeEnvelope(ByteBuffer envelope);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);
}
