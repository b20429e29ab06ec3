// Stand-in for the crash-report SDK's gesture listener (io.sentry.android.core.internal.gestures.SentryGestureListener): its active UI transaction.
package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

public final class SentryGestureListener {
    public ITransaction activeTransaction;
}
