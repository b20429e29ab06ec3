package io.sentry.android.core;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Kind 18: the `board_games_engine/log` channel; "log" writes its message to the Android log. */
public final class w1_2 implements MethodChannel.MethodCallHandler {
    public final int kind;

    public w1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("log".equals(call.method)) {
            Log.i("board_games_engine", String.valueOf((Object) call.argument("message")));
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
