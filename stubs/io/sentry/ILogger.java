// Stand-in for the crash-report SDK's logger interface (io.sentry): only the members this app calls.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);
}
