package billing.client;

/** Holds the listener that hears about updated purchases. */
public class BroadcastManager {
    public com.android.billingclient.api.PurchasesUpdatedListener listener;
}
