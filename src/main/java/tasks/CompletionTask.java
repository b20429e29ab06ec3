package tasks;

import com.google.android.gms.tasks.TaskCompletionListenerQueue;

/** A task that completes once with a result or an exception and then notifies its queued listeners. */
public final class CompletionTask {
    public final Object lock = new Object();
    /** The listener entries waiting for completion. */
    public final TaskCompletionListenerQueue listenerQueue = new TaskCompletionListenerQueue();
    public Exception exception;
    private Object result;
    private boolean complete;

    public void setResult(Object value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
        flushIfComplete();
    }

    public void setException(Exception error) {
        synchronized (lock) {
            exception = error;
            complete = true;
        }
        flushIfComplete();
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** Once complete, hands the task to each queued entry, each entry once. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        for (Object entry : listenerQueue.drain()) {
            ((ListenerEntry) entry).onComplete(this);
        }
    }
}
