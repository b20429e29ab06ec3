// Stand-in for the Flutter messaging library's basic message channel (io.flutter.plugin.common.BasicMessageChannel): sends a codec-encoded message through the messenger.
package io.flutter.plugin.common;

import json.codec.MessageCodec;

public final class BasicMessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) { this.messenger = messenger; this.name = name; this.codec = codec; }

    @SuppressWarnings("unchecked")
    public void send(Object message, Reply reply) { messenger.send(name, codec.encodeMessage(message), bytes -> reply.reply(codec.decodeMessage(bytes))); }

    // Stand-in for the channel's reply callback (BasicMessageChannel.Reply): only the member this app calls.
    public interface Reply<T> {
        void reply(T reply);
    }
}
