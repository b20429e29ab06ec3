// Stand-in for the Flutter engine's MethodChannel, carrying calls as JSON (json.codec.JsonMethodCodec).
package io.flutter.plugin.common;

import json.codec.JsonMethodCodec;

public class MethodChannel {
  public final BinaryMessenger messenger;
  public final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /** Routes calls from Dart to the handler; null removes it. */
  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      JsonMethodCodec codec = JsonMethodCodec.INSTANCE;
      try {
        handler.onMethodCall(codec.decodeMethodCall(message), new Result() {
          @Override public void success(Object result) { reply.reply(codec.encodeSuccessEnvelope(result)); }
          @Override public void error(String code, String msg, Object details) { reply.reply(codec.encodeErrorEnvelope(code, msg, details)); }
          @Override public void notImplemented() { reply.reply(null); }
        });
      } catch (Exception e) {
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage()));
      }
    });
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  /** Sends the call to Dart, where the engine stand-in records it; Dart sends no reply back. */
  public void invokeMethod(String method, Object arguments, Result callback) {
    messenger.send(name, JsonMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)));
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result) throws Exception;
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}
