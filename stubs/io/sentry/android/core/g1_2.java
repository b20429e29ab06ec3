// Stand-in for the crash-report SDK's app-start holder (io.sentry.android.core): the session start time.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class g1_2 {
    public final AtomicLong h = new AtomicLong();
}
