package concurrent;

import android.util.Log;

import context.EmptyContext;

/** Reports a task's failure without stopping the caller. */
public final class ErrorHandling {
    public static void handleException(Throwable error, EmptyContext context) {
        Log.e("ErrorHandling", "Task failed", error);
    }
}
