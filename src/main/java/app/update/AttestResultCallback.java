/*
 * Forwards an attest-token result to a Flutter reply by posting a DispatchTask to the handler, so
 * the reply is sent on that handler's thread rather than on the caller's thread.
 */
package app.update;

import android.os.Handler;

import app.tasks.DispatchTask;

import io.flutter.plugin.common.MethodChannel;

import plugin.ResultHandler;

/** Hands an attest token to the reply, posted on the handler's thread. */
public final class AttestResultCallback implements ResultHandler {
    public final Handler handler;
    public final MethodChannel.Result result;

    public AttestResultCallback(Handler handler, MethodChannel.Result result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public Object invoke(Object tokenResult) {
        handler.post(new DispatchTask(result, 22, tokenResult));
        return null;
    }
}
