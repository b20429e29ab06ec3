// Stand-in for the crash-report SDK's named replay task (io.sentry.android.replay.util): only the members this app calls.
package io.sentry.android.replay.util;

public class h_2 implements Runnable {
    public final Runnable g;
    public final String h;

    public h_2(Runnable task, String name) { g = task; h = name; }

    @Override
    public void run() { g.run(); }
}
