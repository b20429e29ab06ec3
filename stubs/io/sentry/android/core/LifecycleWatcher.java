// Stand-in for the crash-report SDK's session lifecycle watcher (io.sentry.android.core.LifecycleWatcher): the session start time.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class LifecycleWatcher {
    public final AtomicLong lastUpdatedSession = new AtomicLong();
}
