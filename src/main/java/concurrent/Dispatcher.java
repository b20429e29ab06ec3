/*
 * Hands a queue's worker to the executor. needsDispatch always reports true, and dispatch does not
 * consult the queue, so every call executes the worker.
 */
package concurrent;

import java.util.concurrent.Executor;

import scheduling.TaskQueue;

/** Runs a queue's worker on an executor. */
public class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }

    public boolean needsDispatch() {
        return true;
    }

    public void dispatch(TaskQueue queue, Runnable worker) {
        executor.execute(worker);
    }
}
