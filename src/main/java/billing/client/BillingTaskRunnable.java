/*
 * Gathers many small jobs behind one Runnable, chosen by an integer kind, so a single class can be
 * posted to handlers, executors and dispatchers. Most billing kinds log an event and hand a
 * FAILURE result, with empty lists where needed, to the listener so the caller still gets a reply.
 * Other kinds cancel an overdue future, apply a loaded typeface, deliver a completed task to its
 * listener under the entry's lock, drain a task queue, or finish a service connection. Each kind
 * casts the shared target and argument fields to its own types, so a constructor must be given
 * operands that match its kind.
 */
package billing.client;

import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.inapppurchase.Translator;

import adapters.SuccessAdapter;
import api.ApiClient;
import api.ApiManager;
import app.dispatch.DispatchingCallback;
import concurrent.Dispatcher;
import concurrent.ErrorHandling;
import connection.ConnectionStatus;
import context.EmptyContext;
import fontrequest.FontCallbackHolder;
import fonts.TypefaceCallback;
import listeners.CompleteListener;
import plugin.ResultHandler;
import results.ResultCallback;
import results.ResultDispatcher;
import app.tasks.DispatchTask;
import scheduling.TaskQueue;
import support.AccountAccessor;
import tasks.CompletionTask;
import tasks.ListenerEntry;
import widget.TextFontHelper;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.tasks.OnFailureListener;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;

public final class BillingTaskRunnable implements Runnable {
    /**
     * Kinds 0 through 16 have their own branches; any other value falls to the default connection
     * branch.
     */
    public final int kind;

    /**
     * Not final because kind 14 replaces it with each task it takes from the queue.
     */
    public Object target;

    public final Object argument;

    /**
     * Always builds kind 6, which reports FAILURE through the listener's target callback.
     */
    public BillingTaskRunnable(BillingClientImpl client, DispatchingCallback listener, AlternativeBillingDetails details) {
        kind = 6;
        this.target = client;
        this.argument = listener;
    }

    /**
     * The first parameter is stored as argument and the second as target, the reverse of the
     * three-argument constructor, so callers must pass them in that order.
     */
    public BillingTaskRunnable(Object target, Object argument, int kind, boolean ignored) {
        this.kind = kind;
        this.argument = target;
        this.target = argument;
    }

    public BillingTaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                // The event is logged with the fixed code 24 and an operation-specific code before
                // the listener gets FAILURE and an empty purchase list.
                client.reportEvent(24, 3, BillingResults.FAILURE);
                listener.queryPurchases(BillingResults.FAILURE, ImmutableList.EMPTY);
                return;
            }
            case 1:{
                BillingClientImpl client = (BillingClientImpl) target;
                BillingResult result = (BillingResult) argument;
                PurchasesUpdatedListener listener = client.broadcastManager.listener;
                // With no listener registered the failure is only logged; otherwise it is
                // delivered with a null purchase list.
                if (listener != null) {
                    listener.onPurchasesUpdated(result, null);
                } else {
                    BillingHelper.logWarn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 2:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                client.reportEvent(24, 13, BillingResults.FAILURE);
                listener.consumePurchase(BillingResults.FAILURE);
                return;
            }
            case 3:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                // The three helper kinds (3, 4 and 9) pass FAILURE with the same fixed code 24 and
                // a null extra argument to different client notifiers.
                client.notifyFailure(listener, BillingResults.FAILURE, 24, null);
                return;
            }
            case 4:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                client.notifyError(listener, BillingResults.FAILURE, 24, null);
                return;
            }
            case 5:{
                Future future = (Future) target;
                // A future that already finished or was cancelled is left alone, so the fallback
                // runs only when this timeout actually cuts a running task short.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onFailure = (Runnable) argument;
                    future.cancel(true);
                    BillingHelper.logWarn("BillingClient", "Async task is taking too long, cancel it!");
                    // The fallback is optional; a null argument means cancellation and the warning
                    // are the only effects.
                    if (onFailure != null) {
                        onFailure.run();
                    }
                }
                return;
            }
            case 6:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                client.reportEvent(24, 4, BillingResults.FAILURE);
                // Uses the same route as a successful result: the listener's target is the
                // ResultCallback that receives the translated result.
                ResultCallback resultListener = (ResultCallback) listener.target;
                ResultDispatcher.dispatch(Translator.fromBillingResult(BillingResults.FAILURE), resultListener);
                return;
            }
            case 7:{
                BillingClientImpl client = (BillingClientImpl) target;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) argument;
                client.reportEvent(24, 7, BillingResults.FAILURE);
                // The listener receives a details object with two empty lists and the fixed value
                // 7 rather than null.
                QueryProductDetailsResult details = new QueryProductDetailsResult(ImmutableList.EMPTY, ImmutableList.EMPTY, 7, false);
                listener.onProductDetailsResponse(BillingResults.FAILURE, details);
                return;
            }
            case 8:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                client.reportEvent(24, 9, BillingResults.FAILURE);
                listener.queryProductDetails(BillingResults.FAILURE, ImmutableList.EMPTY);
                return;
            }
            case 9:{
                BillingClientImpl client = (BillingClientImpl) target;
                DispatchingCallback listener = (DispatchingCallback) argument;
                client.notifyResult(listener, BillingResults.FAILURE, 24, null);
                return;
            }
            case 10:{
                // The helper is held weakly; if it has been collected, the typeface is dropped.
                TextFontHelper callback = (TextFontHelper) ((WeakReference) target).get();
                if (callback != null) {
                    Typeface typeface = (Typeface) argument;
                    // The typeface is applied and remembered only while the helper accepts
                    // typefaces.
                    if (callback.acceptsTypeface) {
                        callback.textView.setTypeface(typeface);
                        callback.typeface = typeface;
                    }
                }
                return;
            }
            case 11:{
                // The entry's lock is held for the whole callback, so delivery to this listener is
                // serialized with other work on the same lock.
                synchronized (((ListenerEntry) argument).lock) {
                    ((CompleteListener) ((ListenerEntry) argument).listener).onComplete((CompletionTask) target);
                    return;
                }
            }
            case 12:{
                synchronized (((ListenerEntry) argument).lock) {
                    CompletionTask task = (CompletionTask) this.target;
                    ListenerEntry entry = (ListenerEntry) this.argument;
                    OnFailureListener listener = (OnFailureListener) entry.listener;
                    Exception exception = null;
                    // The exception is read under the task's own lock, nested inside the entry
                    // lock; a null exception makes requireNonNull throw, so this kind expects a
                    // failed task.
                    synchronized (task.lock) {
                        exception = task.exception;
                    }
                    Objects.requireNonNull(exception);
                    Handler handler = (Handler) listener.handler;
                    MethodChannel.Result result = (MethodChannel.Result) listener.result;
                    // The reply is posted to the listener's handler with the fixed code 23, so the
                    // channel result is answered on that handler's thread.
                    handler.post(new DispatchTask(result, 23, exception));
                }
                return;
            }
            case 13:{
                synchronized (((ListenerEntry) argument).lock) {
                    SuccessAdapter adapter = (SuccessAdapter) ((ListenerEntry) this.argument).listener;
                    // The task's result is handed to the adapter's callback while the entry lock
                    // is still held.
                    Object result = ((CompletionTask) target).getResult();
                    ((ResultHandler) adapter.callback).invoke(result);
                    return;
                }
            }
            case 14: {
                TaskQueue queue = (TaskQueue) argument;
                Dispatcher dispatcher = queue.dispatcher;
                // After 16 tasks the loop yields back to the dispatcher if it asks for it
                int runCount = 0;

                do {

                    // A throwing task goes to the error handler so that one failure does not stop
                    // the drain.
                    try {
                        ((Runnable) target).run();
                    } catch (Throwable ex) {
                        ErrorHandling.handleException(ex, EmptyContext.INSTANCE);
                    }
                    Runnable nextTask = queue.pollNext();
                    // An empty queue ends the drain without handing this runnable back to the
                    // dispatcher.
                    if (nextTask == null) {
                        return;
                    }
                    // Storing the next task before the loop test means that if the loop exits, the
                    // resubmitted runnable starts with this task, which has not run yet.
                    this.target = nextTask;
                    runCount++;
                } while (runCount < 16 || !dispatcher.needsDispatch());
                dispatcher.dispatch(queue, this);
                return;
            }
            case 15:{
                FontCallbackHolder holder = (FontCallbackHolder) target;
                ((TypefaceCallback) holder.callback).onTypefaceLoaded((Typeface) this.argument);
                return;
            }
            case 16: {
                ((ValueConsumer) this.target).accept(this.argument);
                return;
            }

            default: {
                // Any kind other than 0 to 16 reads target as a connection status and argument as
                // a pending request.
                ConnectionStatus status = (ConnectionStatus) target;
                ConnectionRequest request = (ConnectionRequest) argument;
                GmsClient broker = (GmsClient) request.client;
                ApiClient apiClient = ((ApiManager) request.manager).clients.get(request.apiKey);
                // If no client is registered for the request's key, the status is ignored.
                if (apiClient != null) {
                    // A status code of 0 counts as success; any other code is forwarded to the
                    // client as a connection failure.
                    if (status.code == 0) {
                        request.connected = true;
                        // A broker that needs no sign-in is asked for its service at once, with no
                        // account accessor.
                        if (!broker.requiresSignIn()) {
                            try {
                                Set set = broker.requiresSignIn() ? broker.scopes : Collections.EMPTY_SET;
                                broker.getRemoteService(null, set);
                                return;
                            } catch (SecurityException ex) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                                broker.disconnect("Failed to get service from broker.");
                                apiClient.onConnectionFailed(new ConnectionStatus(10), null);
                                return;
                            }
                        }
                        // On the sign-in path the service is requested only after an account
                        // accessor has been stored, using the request's own scopes.
                        if (request.connected) {
                            AccountAccessor accessor = (AccountAccessor) request.accountAccessor;
                            if (accessor != null) {
                                broker.getRemoteService(accessor, (Set) request.scopes);
                            }
                        }
                        return;
                    }
                    apiClient.onConnectionFailed(status, null);
                    return;
                }
                return;
            }
        }

    }
}
