package billing.client;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.BroadcastAction;
import io.flutter.plugins.inapppurchase.Translator;

import app.dispatch.DispatchingCallback;
import app.dispatch.ResultBuilder;
import errors.ErrorReasons;
import results.ResultCallback;
import results.ResultDispatcher;

public final class BillingResultReceiver extends ResultReceiver{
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
        DispatchingCallback listener = this.listener;

        // Used when the bundle carries no internal error reason
        int deserializedCode = 23;
        // A response code of 0 skips all error logging and goes straight to dispatch.
        if (responseCode != 0) {
            BillingClientImpl client = this.client;
            // With no bundle, the error is reported through notifyResult with ERROR and 73, and
            // nothing is dispatched to the ResultCallback.
            if (resultData == null) {
                int intResponseCode = 73;
                BillingResult result = BillingResults.ERROR;

                client.notifyResult(listener, result, intResponseCode, null);
                return;
            }
            resultBuilder.debugMessage = com.google.android.gms.internal.play_billing.BillingHelper.getDebugMessageFromBundle("BillingClient", resultData);
            int debugId = resultData.getInt("INTERNAL_LOG_ERROR_REASON");
            // getInt returns 0 for a missing key, so 0 means no reason was supplied and the
            // default is kept.
            if (debugId != 0) {
                int fromResponseCode = ErrorReasons.toResponseCode(debugId);
                deserializedCode = fromResponseCode;

            }
            BillingResult builtResult = resultBuilder.build();
            String errorMessage = resultData.getString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS");
            int serviceId = 16;
            int baseCode = BillingResponses.baseCode;
            BroadcastAction internalErrorId = BroadcastAction.BROADCAST_ACTION_UNSPECIFIED;

            client.reportLog(BillingResponses.createErrorLog(deserializedCode, serviceId, builtResult, errorMessage, internalErrorId));
        }
        // The result is built again for dispatch. Both builds use the same builder state.
        BillingResult result = resultBuilder.build();
        ResultCallback resultListener = (ResultCallback) listener.target;
        ResultDispatcher.dispatch(Translator.fromBillingResult(result), resultListener);
    }
}
