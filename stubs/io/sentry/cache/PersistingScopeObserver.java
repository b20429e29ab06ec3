// Stand-in for the crash-report SDK's scope persister (io.sentry.cache): only the member this app reads.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class PersistingScopeObserver {
    public final SentryOptions a;

    public PersistingScopeObserver(SentryOptions a) { this.a = a; }
}
