// Stand-in for the crash-report SDK's internal Android helpers (io.sentry.android.core): only the member this app calls.
package io.sentry.android.core;

import io.sentry.IScope;
import io.sentry.Session;
import java.util.concurrent.atomic.AtomicReference;

public final class InternalSentrySdk {
    public static void copyCurrentSession(AtomicReference<Session> sessionRef, IScope scope) { sessionRef.set(scope.getSession()); }
}
