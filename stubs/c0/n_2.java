// Stand-in for the Flutter messaging library's basic message channel: sends a codec-encoded message through the messenger.
package c0;

import io.flutter.plugin.common.BinaryMessenger;
import json.codec.MessageCodec;

public final class n_2 {
    private final BinaryMessenger a;
    private final String b;
    private final MessageCodec c;

    public n_2(BinaryMessenger a, String b, MessageCodec c, Object taskQueue) { this.a = a; this.b = b; this.c = c; }

    @SuppressWarnings("unchecked")
    public void f(Object message, e3.c_2 reply) { a.send(b, c.encodeMessage(message), bytes -> reply.J(c.decodeMessage(bytes))); }
}
