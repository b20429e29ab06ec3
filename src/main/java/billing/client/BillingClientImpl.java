/*
 * Records billing events as error-log entries and passes each failure, error or result on to a
 * DispatchingCallback listener. The three notify methods differ only in the operation number
 * logged (15, 13 or 16) and in which listener method they call. In each of them, the event is
 * logged before the listener is called.
 */
package billing.client;

import java.util.ArrayList;

import com.google.android.gms.internal.play_billing.BroadcastAction;

import app.dispatch.DispatchingCallback;

/** The billing client's side the runnables report to: an event log, and the listener replies. */
public class BillingClientImpl {
    public final BroadcastManager broadcastManager = new BroadcastManager();
    /**
     * Entries are appended in the order events are reported.
     */
    public final ArrayList<BillingResponses.ErrorLog> logger = new ArrayList<>();

    public void reportEvent(int reason, int operation, BillingResult result) {
        // No details string is recorded, and the broadcast action is always unspecified.
        reportLog(BillingResponses.createErrorLog(reason, operation, result, null, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED));
    }

    public void reportLog(BillingResponses.ErrorLog log) {
        logger.add(log);
    }

    public void notifyFailure(DispatchingCallback listener, BillingResult result, int reason, Object payload) {
        // The entry is logged first, so the log already holds it when the listener runs.
        reportEvent(reason, 15, result);
        listener.sendEmptyDetailsResult(result);
    }

    public void notifyError(DispatchingCallback listener, BillingResult result, int reason, Object payload) {
        reportEvent(reason, 13, result);
        listener.consumePurchase(result);
    }

    public void notifyResult(DispatchingCallback listener, BillingResult result, int reason, Object payload) {
        reportEvent(reason, 16, result);
        listener.acknowledgePurchase(result);
    }
}
