package json.codec;

import java.nio.ByteBuffer;

/** Encodes a message to bytes and decodes it back. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
