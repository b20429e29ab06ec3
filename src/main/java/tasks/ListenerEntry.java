package tasks;

import adapters.SuccessAdapter;

import billing.client.BillingTaskRunnable;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import listeners.CompleteListener;

/**
 * A listener waiting on a task, run on its executor: a success adapter on success, a failure listener on
 * failure, a complete listener always.
 */
public final class ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public final Object listener;

    public ListenerEntry(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(CompletionTask task) {
        boolean failed;
        synchronized (task.lock) {
            failed = task.exception != null;
        }
        if (listener instanceof SuccessAdapter && !failed) {
            executor.execute(new BillingTaskRunnable(task, 13, this));
        } else if (listener instanceof OnFailureListener && failed) {
            executor.execute(new BillingTaskRunnable(task, 12, this));
        } else if (listener instanceof CompleteListener) {
            executor.execute(new BillingTaskRunnable(task, 11, this));
        }
    }
}
