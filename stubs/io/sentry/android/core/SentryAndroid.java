// Stand-in for the crash-report SDK's Android entry point (io.sentry.android.core): only the member this app calls.
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.Session;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SentryAndroid {
    public static void markSessionStarted(AtomicBoolean sessionStarted, IScope scope) {
        Session session = scope.getSession();
        if (session != null && session.started != null) sessionStarted.set(true);
    }
}
