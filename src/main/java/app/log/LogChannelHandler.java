/*
 * Answers Flutter method-channel calls: "log" writes its "message" argument to the Android info
 * log and replies null, and any other method is answered as not implemented.
 */
package app.log;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** The `board_games_engine/log` channel: "log" writes its message to the Android log. */
public final class LogChannelHandler implements MethodChannel.MethodCallHandler {
    public final int kind;

    public LogChannelHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("log".equals(call.method)) {
            // A missing message is logged as the text "null" instead of failing.
            Log.i("board_games_engine", String.valueOf((Object) call.argument("message")));
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
