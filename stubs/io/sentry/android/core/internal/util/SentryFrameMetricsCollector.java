// Stand-in for the crash-report SDK's frame metrics collector (io.sentry.android.core.internal.util): only the members this app calls.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;
import java.lang.reflect.Field;

public class SentryFrameMetricsCollector {
    public Choreographer choreographer;
    public Field choreographerLastFrameTimeField;
}
