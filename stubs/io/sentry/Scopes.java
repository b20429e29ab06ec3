// Stand-in for the crash-report SDK's scopes (io.sentry.Scopes): flushing runs the client's executor dry; getOptions() gives the options it was made with.
package io.sentry;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class Scopes implements IScopes {
    public final SentryExecutorService executorService;
    private final SentryOptions options;

    public Scopes(SentryExecutorService executorService) { this.executorService = executorService; this.options = null; }

    public Scopes(SentryOptions options) { this.executorService = null; this.options = options; }

    public SentryOptions getOptions() { return options; }

    @Override
    public void flush(long timeoutMillis) {
        Future<?> done = executorService.executor.submit(() -> {});
        try {
            done.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            done.cancel(false);
        }
    }
}
