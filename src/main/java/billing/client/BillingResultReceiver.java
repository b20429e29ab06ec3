/*
 * Turns a response code and optional bundle delivered to a result receiver on the supplied handler
 * into a billing result and passes the translated result to the callback held in the dispatcher's
 * target. A nonzero code first needs a bundle: without one the client is notified and nothing is
 * dispatched here; with one, a debug message and error reason are read from it and an error log is
 * reported before dispatch. A zero code skips all of that and dispatches straight away.
 */
package billing.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.BroadcastAction;
import io.flutter.plugins.inapppurchase.Translator;

import app.dispatch.DispatchingCallback;
import app.dispatch.ResultBuilder;
import errors.ErrorReasons;
import results.ResultCallback;
import results.ResultDispatcher;

public final class BillingResultReceiver extends ResultReceiver{
    /**
     * Its target is cast to ResultCallback when the translated result is dispatched.
     */
    public final DispatchingCallback listener;

    public final BillingClientImpl client;
    public BillingResultReceiver(BillingClientImpl billingClient, Handler handler, DispatchingCallback billingDispatcher) {
        super(handler);
        this.listener = billingDispatcher;
        this.client = billingClient;
    }

    @Override
    public final void onReceiveResult(int responseCode, Bundle resultData) {
        ResultBuilder resultBuilder = BillingResult.newBuilder();
        resultBuilder.responseCode = responseCode;

        // Used when the bundle carries no internal error reason
        int errorReason = 23;
        if (responseCode != 0) {
            // A failing code without a bundle has no debug message or reason to read, so the
            // client gets the generic ERROR result with the fixed code 73 and the method returns
            // before any dispatch.
            if (resultData == null) {
                client.notifyResult(listener, BillingResults.ERROR, 73, null);
                return;
            }
            resultBuilder.debugMessage = BillingHelper.getDebugMessageFromBundle("BillingClient", resultData);
            int reasonId = resultData.getInt("INTERNAL_LOG_ERROR_REASON");
            // Bundle.getInt gives 0 when the key is absent, so both a missing and a zero reason
            // keep the default 23.
            if (reasonId != 0) {
                errorReason = ErrorReasons.toResponseCode(reasonId);
            }
            String errorDetails = resultData.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS");
            // The log uses a result built after the debug message was set, so it carries the same
            // code and message that are dispatched below.
            client.reportLog(BillingResponses.createErrorLog(errorReason, 16, resultBuilder.build(), errorDetails, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED));
        }
        BillingResult result = resultBuilder.build();
        ResultDispatcher.dispatch(Translator.fromBillingResult(result), (ResultCallback) listener.target);
    }
}
