// Stand-in for the crash-report SDK's gesture listener (io.sentry.android.core.internal.gestures): its active UI transaction.
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

public final class g_2 {
    public ITransaction f;
}
