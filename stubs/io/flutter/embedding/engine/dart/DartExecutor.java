// Stand-in for the Flutter engine's Dart side: delivers messages from Dart to the channel handlers and
// records what Android sends to Dart.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
  public final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
  /** Each message sent to Dart, as {channel, ByteBuffer}. */
  public final List<Object[]> sentToDart = new ArrayList<>();

  public BinaryMessenger getBinaryMessenger() { return this; }

  @Override
  public void send(String channel, ByteBuffer message) { send(channel, message, null); }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    sentToDart.add(new Object[] {channel, message});
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
  }

  /** A message from Dart: handed to the channel's handler, or an empty reply when none is set. */
  public void handleMessageFromDart(String channel, ByteBuffer message, BinaryReply reply) {
    BinaryMessageHandler handler = handlers.get(channel);
    if (handler == null) reply.reply(null); else handler.onMessage(message, reply);
  }
}
