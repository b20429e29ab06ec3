// Stand-in for the crash-report SDK's executor service interface (io.sentry): only the members this app calls.
package io.sentry;

public interface ISentryExecutorService {
    void close(long timeoutMillis);
}
