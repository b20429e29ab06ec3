// Stand-in for the crash-report SDK's executor service (io.sentry): a single-thread executor.
package io.sentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SentryExecutorService implements ISentryExecutorService {
    /**
     * The SDK's executor is a scheduled single-thread one, but this one cannot schedule delayed
     * tasks.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void close(long timeoutMillis) {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) executor.shutdownNow();
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
