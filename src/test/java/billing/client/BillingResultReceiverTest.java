/*
 * Sends four results through a BillingResultReceiver and checks two things. Each one must reach
 * the dispatching callback as a translated BillingResult, and each non-zero code must also be
 * recorded in the client's logger as an ErrorLog.
 */
package billing.client;

import static com.google.android.gms.internal.play_billing.BroadcastAction.BROADCAST_ACTION_UNSPECIFIED;
import static io.flutter.plugins.inapppurchase.Translator.fromBillingResult;
import static org.junit.Assert.*;

import android.os.Bundle;

import app.dispatch.DispatchingCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import results.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class BillingResultReceiverTest {
    @Test
    public void replyIsLoggedThenDispatched() {
        BillingClientImpl client = new BillingClientImpl();
        List<Object> got = new ArrayList<>();
        BillingResultReceiver receiver = new BillingResultReceiver(client, null, new DispatchingCallback(0, (ResultCallback) got::add));
        // Code 0 with no bundle gives an empty debug message and adds no log entry.
        receiver.send(0, null);
        Bundle bundle = new Bundle();
        bundle.putString("DEBUG_MESSAGE", "Item unavailable");
        bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "sku");
        receiver.send(4, bundle);
        // Without INTERNAL_LOG_ERROR_REASON the logged reason falls back to 23. Once the bundle
        // carries 41, that value is logged instead.
        bundle.putInt("INTERNAL_LOG_ERROR_REASON", 41);
        receiver.send(4, bundle);
        // Code 6 with no bundle is reported as BillingResults.ERROR and logged with reason 73 and
        // null details.
        receiver.send(6, null);
        BillingResult unavailable = new BillingResult(4, "Item unavailable");
        assertEquals(List.of(fromBillingResult(new BillingResult(0, "")), fromBillingResult(unavailable), fromBillingResult(unavailable), fromBillingResult(BillingResults.ERROR)), got);
        assertEquals(List.of(new BillingResponses.ErrorLog(23, 16, unavailable, "sku", BROADCAST_ACTION_UNSPECIFIED),
                new BillingResponses.ErrorLog(41, 16, unavailable, "sku", BROADCAST_ACTION_UNSPECIFIED),
                new BillingResponses.ErrorLog(73, 16, BillingResults.ERROR, null, BROADCAST_ACTION_UNSPECIFIED)), client.logger);
    }
}
