/*
 * Packs a billing event's reason, operation, result, optional details and broadcast action into a
 * record, the entry that BillingClientImpl appends to its log.
 */
package billing.client;

import com.google.android.gms.internal.play_billing.BroadcastAction;

/** Builds the error-log records the client keeps. */
public final class BillingResponses {
    public record ErrorLog(int reason, int operation, BillingResult result, String details, BroadcastAction action) {}

    public static ErrorLog createErrorLog(int reason, int operation, BillingResult result, String details, BroadcastAction action) {
        return new ErrorLog(reason, operation, result, details, action);
    }
}
