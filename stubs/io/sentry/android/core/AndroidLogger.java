// Stand-in for the crash-report SDK's Android logger (io.sentry.android.core): writes to android.util.Log under "Sentry".
package io.sentry.android.core;

import android.util.Log;
import io.sentry.ILogger;
import io.sentry.SentryLevel;

public class AndroidLogger implements ILogger {
    static int priority(SentryLevel level) { return level == SentryLevel.ERROR ? Log.ERROR : level == SentryLevel.WARNING ? Log.WARN : level == SentryLevel.INFO ? Log.INFO : Log.DEBUG; }

    @Override
    public void log(SentryLevel level, String message, Object... args) { Log.println(priority(level), "Sentry", args.length == 0 ? message : String.format(message, args)); }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) { log(level, message + "\n" + Log.getStackTraceString(throwable)); }

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) { log(level, String.format(message, args), throwable); }
}
