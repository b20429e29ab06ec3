package billing.client;

/** Results the client answers with itself. */
public final class BillingResults {
    public static final BillingResult FAILURE = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
}
