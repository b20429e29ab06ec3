// Stand-in for the crash-report SDK's performance content provider (io.sentry.android.core): its class-load time.
package io.sentry.android.core;

import android.os.SystemClock;

public final class SentryPerformanceProvider {
    public static long sdkInitMillis = SystemClock.uptimeMillis();
}
