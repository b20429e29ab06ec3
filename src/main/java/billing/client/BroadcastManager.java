package billing.client;

/** Holds the listener that hears about updated purchases. */
public class BroadcastManager {
    public androidx.lifecycle.e0_2 listener;
}
