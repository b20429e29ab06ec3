package json.codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** UTF-8 strings to and from the direct buffers the messenger carries; null stays null. */
public final class Utf8Buffers {
    public static final Utf8Buffers INSTANCE = new Utf8Buffers();

    public ByteBuffer encode(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocateDirect(bytes.length).put(bytes).flip();
    }

    /** Reads the remaining bytes without moving the buffer's position. */
    public String decode(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
