// Stand-in for the crash-report SDK's activity lifecycle integration (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import io.sentry.ISpan;

public class ActivityLifecycleIntegration {
    public static void finishFullDisplaySpan(ISpan fullDisplaySpan, ISpan initialDisplaySpan) {
        if (initialDisplaySpan.isFinished() && !fullDisplaySpan.isFinished()) fullDisplaySpan.finish();
    }
}
