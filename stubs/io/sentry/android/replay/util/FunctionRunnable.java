// Stand-in for a runnable that runs a Kotlin function (used for session replay's background tasks): runs the target function.
package io.sentry.android.replay.util;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    private final Object function;

    public FunctionRunnable(int mode, Object function) { this.function = function; }

    @Override public void run() { ((Function0<?>) function).invoke(); }
}
