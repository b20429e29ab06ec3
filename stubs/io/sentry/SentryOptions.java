// Stand-in for the crash-report SDK's options (io.sentry): only the members this app calls.
package io.sentry;

import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.internal.util.AndroidThreadChecker;
import io.sentry.util.thread.IThreadChecker;

public class SentryOptions {
    /**
     * The SDK's options start with a no-op logger and thread checker, while this stub sets the
     * Android ones.
     */
    public ILogger logger = new AndroidLogger();
    public ISerializer serializer = new JsonSerializer();
    public long shutdownTimeoutMillis = 2000;
    public long flushTimeoutMillis = 15000;
    public long maxAttachmentSize = 20 * 1024 * 1024;
    public int maxBreadcrumbs = 100;
    public String cacheDirPath;
    public IThreadChecker threadChecker = new AndroidThreadChecker();

    public ILogger getLogger() { return logger; }

    public ISerializer getSerializer() { return serializer; }

    public long getShutdownTimeoutMillis() { return shutdownTimeoutMillis; }

    public long getFlushTimeoutMillis() { return flushTimeoutMillis; }

    public long getMaxAttachmentSize() { return maxAttachmentSize; }

    public int getMaxBreadcrumbs() { return maxBreadcrumbs; }

    public String getCacheDirPath() { return cacheDirPath; }

    public IThreadChecker getThreadChecker() { return threadChecker; }
}
