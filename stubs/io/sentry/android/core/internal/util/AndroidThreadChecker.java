// Stand-in for the crash-report SDK's Android thread checker (io.sentry.android.core.internal.util): true on the main thread.
package io.sentry.android.core.internal.util;

import android.os.Looper;
import io.sentry.util.thread.IThreadChecker;

public final class AndroidThreadChecker implements IThreadChecker {
    @Override public boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
}
