package tech.rh1.king;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import json.codec.JsonMethodCodec;

/** Plays Dart's part: sends a JSON method call to a started MainActivity and decodes the one reply. */
public final class DartCalls {
  /** The decoded reply of a notImplemented (empty) answer. */
  public static final Object NOT_IMPLEMENTED = new Object();

  /** The reply envelope decoded; an error reply throws json.codec.ErrorEnvelopeException. */
  public static Object call(MainActivity activity, String channel, String method, Object arguments) {
    List<ByteBuffer> replies = new ArrayList<>();
    activity.getFlutterEngine().getDartExecutor().handleMessageFromDart(channel,
        JsonMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), replies::add);
    shadowOf(Looper.getMainLooper()).idle();
    if (replies.size() != 1) throw new AssertionError("replies: " + replies.size());
    return replies.get(0) == null ? NOT_IMPLEMENTED : JsonMethodCodec.INSTANCE.decodeEnvelope(replies.get(0));
  }
}
