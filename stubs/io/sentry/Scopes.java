// Stand-in for the crash-report SDK's scopes (io.sentry): flushing runs the client's executor dry.
package io.sentry;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class Scopes implements IScopes {
    public final SentryExecutorService executorService;

    public Scopes(SentryExecutorService executorService) { this.executorService = executorService; }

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
