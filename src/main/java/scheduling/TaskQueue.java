/*
 * Holds pending tasks in a lock-free concurrent queue for one worker to take in order. pollNext
 * returns null once the queue is empty.
 */
package scheduling;

import java.util.concurrent.ConcurrentLinkedQueue;

import concurrent.Dispatcher;

/** Tasks run one after another by one worker. */
public class TaskQueue {
    public final Dispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public TaskQueue(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable pollNext() {
        return tasks.poll();
    }
}
