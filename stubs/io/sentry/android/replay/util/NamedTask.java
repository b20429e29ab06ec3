// Stand-in for the crash-report SDK's named replay task (io.sentry.android.replay.util): only the members this app calls.
package io.sentry.android.replay.util;

public class NamedTask implements Runnable {
    public final Runnable task;
    public final String name;

    public NamedTask(Runnable task, String name) { this.task = task; this.name = name; }

    @Override
    public void run() { task.run(); }
}
