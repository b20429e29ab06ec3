/*
 * Exercises BillingTaskRunnable, which chooses its work from an integer kind and the objects
 * passed to its constructors. The cases are failure replies to billing listeners, purchase
 * updates, a timeout guard on futures, typeface delivery, a TaskQueue that yields after a batch,
 * value and font callbacks, and connection results for a Google API client. Most tests share one
 * BillingClientImpl whose logger records every failure report, so the order and count of that list
 * are part of what is checked.
 */
package billing.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.TextView;

import api.ApiClient;
import api.ApiKey;
import api.ApiManager;
import app.dispatch.DispatchingCallback;
import com.android.billingclient.api.*;
import com.google.android.gms.common.internal.GmsClient;
import concurrent.Dispatcher;
import connection.ConnectionStatus;
import fontrequest.FontCallbackHolder;
import io.flutter.plugins.inapppurchase.*;
import results.ResultCallback;
import scheduling.TaskQueue;
import widget.TextFontHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTaskRunnableTest {
    /**
     * JUnit builds a new test instance per method, so each test starts with an empty logger and an
     * unset broadcast manager.
     */
    private final BillingClientImpl client = new BillingClientImpl();

    @Test
    public void failureRepliesAreReportedThenAnswered() {
        List<Object> got = new ArrayList<>();
        // Each reply is recorded as the logger size at that moment followed by the result and its
        // payload. The leading counts 1 to 8 therefore show that every failure was logged before
        // its listener was answered.
        DispatchingCallback listener = new DispatchingCallback(0, (ResultCallback) r -> got.add(r instanceof PlatformPurchasesResponse h ? List.of(client.logger.size(), h.billingResult, h.items)
                : r instanceof ConsumeResponse m ? List.of(client.logger.size(), m.billingResult, m.purchaseToken) : r instanceof DetailsResponse p ? List.of(client.logger.size(), p.billingResult, p.value) : List.of(client.logger.size(), r)));
        // Six kinds plus the two other constructor forms make eight tasks, and each one logs one
        // failure and answers the listener once.
        for (int kind : new int[] {0, 2, 3, 4, 8, 9}) new BillingTaskRunnable(client, kind, listener).run();
        new BillingTaskRunnable(client, listener, new AlternativeBillingDetails()).run();
        new BillingTaskRunnable(client, 7, new ProductDetailsResponseListener(null, 7, listener)).run();
        // Operation codes appear in the order the tasks ran, and every entry carries reason 24
        // with BillingResults.FAILURE.
        assertEquals(List.of(3, 13, 15, 13, 9, 16, 4, 7), client.logger.stream().map(BillingResponses.ErrorLog::operation).toList());
        for (BillingResponses.ErrorLog log : client.logger) assertEquals(List.of(24, BillingResults.FAILURE), List.of(log.reason(), log.result()));
        Object f = Translator.fromBillingResult(BillingResults.FAILURE);
        // Payloads are empty: an empty list or an empty string depending on the reply type, while
        // entries 6 and 7 carry only the result.
        assertEquals(List.of(List.of(1, f, List.of()), List.of(2, f, ""), List.of(3, f, ""), List.of(4, f, ""), List.of(5, f, List.of()),
                List.of(6, f), List.of(7, f), List.of(8, f, List.of())), got);
    }

    @Test
    public void purchasesUpdatedReachTheListener() {
        BillingResult result = new BillingResult(0, "");
        new BillingTaskRunnable(client, 1, result).run();
        // With no listener in the broadcast manager the update is only logged. Once a listener is
        // set, it receives the result and a null second value.
        assertEquals("No valid listener is set in BroadcastManager", ShadowLog.getLogsForTag("BillingClient").get(0).msg);
        PurchasesUpdatedListener listener = new PurchasesUpdatedListener();
        client.broadcastManager.listener = listener;
        new BillingTaskRunnable(client, 1, result).run();
        assertArrayEquals(new Object[] {result, null}, listener.updates.get(0));
    }

    @Test
    public void timeoutGuardCancelsOnlyUnfinishedTasks() {
        FutureTask<Object> running = new FutureTask<>(() -> null), finished = new FutureTask<>(() -> null);
        finished.run();
        int[] timeouts = {0};
        // The guard cancels an unfinished future and runs its timeout callback, but leaves a
        // finished one alone and skips that callback, so the count ends at 1.
        new BillingTaskRunnable(running, 5, (Runnable) () -> timeouts[0]++).run();
        new BillingTaskRunnable(finished, 5, (Runnable) () -> timeouts[0]++).run();
        assertTrue(running.isCancelled());
        assertFalse(finished.isCancelled());
        assertEquals(1, timeouts[0]);
        assertEquals("Async task is taking too long, cancel it!", ShadowLog.getLogsForTag("BillingClient").get(0).msg);
    }

    @Test
    public void typefacesReachTheirTargets() {
        TextFontHelper pending = new TextFontHelper(new TextView(RuntimeEnvironment.getApplication()), true);
        TextFontHelper settled = new TextFontHelper(new TextView(RuntimeEnvironment.getApplication()), false);
        // The font is applied only to a helper still waiting for it; a settled helper's view and
        // field stay untouched, and a cleared weak reference is skipped without error.
        new BillingTaskRunnable(new WeakReference<>(pending), 10, Typeface.MONOSPACE).run();
        new BillingTaskRunnable(new WeakReference<>(settled), 10, Typeface.MONOSPACE).run();
        new BillingTaskRunnable(new WeakReference<>(null), 10, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, pending.textView.getTypeface());
        assertSame(Typeface.MONOSPACE, pending.typeface);
        assertNotSame(Typeface.MONOSPACE, settled.textView.getTypeface());
        assertNull(settled.typeface);
        List<Typeface> loaded = new ArrayList<>();
        // Kind 15 hands the typeface to the holder's callback.
        new BillingTaskRunnable(new FontCallbackHolder(loaded::add), 15, Typeface.SERIF).run();
        assertEquals(List.of(Typeface.SERIF), loaded);
    }

    @Test
    public void taskQueueRunsInOrderAndYieldsAfterSixteen() {
        List<Integer> ran = new ArrayList<>();
        TaskQueue queue = new TaskQueue(new Dispatcher(RuntimeEnvironment.getApplication().getMainExecutor()));
        for (int i = 1; i < 20; i++) {
            int n = i;
            // Nineteen queued tasks, with task 2 throwing, show both where the queue yields and
            // that one failure does not stop the rest.
            queue.tasks.add(() -> {
                ran.add(n);
                if (n == 2) throw new IllegalStateException("task 2");
            });
        }
        new BillingTaskRunnable((Runnable) () -> ran.add(0), 14, queue).run();
        // The first run executes the extra runnable (0) and queued tasks 1 to 15, sixteen in all.
        // Idling the looper then lets the dispatcher's executor run tasks 16 to 19.
        assertEquals(IntStream.range(0, 16).boxed().toList(), ran);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IntStream.range(0, 20).boxed().toList(), ran);
        // The exception from task 2 is logged under ErrorHandling instead of aborting the batch.
        assertEquals("task 2", ShadowLog.getLogsForTag("ErrorHandling").get(0).throwable.getMessage());
    }

    @Test
    public void completeListenerHearsTheFinishedTask() {
        tasks.CompletionTask task = new tasks.CompletionTask();
        List<Object> heard = new ArrayList<>();
        task.listenerQueue.add(new tasks.ListenerEntry(Runnable::run, (listeners.CompleteListener) heard::add));
        // Failing the task notifies the queued listener through the direct executor Runnable::run,
        // passing the task itself.
        task.setException(new IllegalStateException());
        assertEquals(List.of(task), heard);
    }

    @Test
    public void valueConsumerGetsTheValue() {
        List<Object> got = new ArrayList<>();
        new BillingTaskRunnable((ValueConsumer) got::add, 16, "value").run();
        assertEquals(List.of("value"), got);
    }

    @Test
    public void connectionResultReachesTheBrokerOrTheClient() {
        ApiManager manager = new ApiManager();
        ApiClient api = new ApiClient();
        GmsClient broker = new GmsClient();
        ConnectionRequest request = new ConnectionRequest();
        request.client = broker;
        request.manager = manager;
        request.apiKey = new ApiKey();
        // A success with no ApiClient registered for the key leaves the request unconnected.
        new BillingTaskRunnable(new ConnectionStatus(0), 17, request).run();
        assertFalse(request.connected);
        manager.clients.put((ApiKey) request.apiKey, api);
        // A failure status reaches the client with its code, 7 here.
        new BillingTaskRunnable(new ConnectionStatus(7), 17, request).run();
        assertEquals(7, api.failure.code);
        new BillingTaskRunnable(new ConnectionStatus(0), 17, request).run();
        assertTrue(request.connected);
        // On success the broker receives one request made of null and an empty set.
        assertArrayEquals(new Object[] {null, Collections.EMPTY_SET}, broker.requests.get(0));
        broker.refusal = new SecurityException("refused");
        // When the broker throws SecurityException, the client gets failure code 10 and the broker
        // records a fixed disconnect reason.
        new BillingTaskRunnable(new ConnectionStatus(0), 17, request).run();
        assertEquals(10, api.failure.code);
        assertEquals("Failed to get service from broker.", broker.disconnectReason);
    }
}
