// Stand-in for the crash-report SDK's session replay integration (io.sentry.android.replay): only the members this app calls.
package io.sentry.android.replay;

import java.util.concurrent.CountDownLatch;

public class ReplayIntegration {
    public static void releaseLatch(ReplayIntegration integration, CountDownLatch latch) { latch.countDown(); }
}
