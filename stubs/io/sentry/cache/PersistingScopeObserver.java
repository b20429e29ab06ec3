// Stand-in for the crash-report SDK's scope persister (io.sentry.cache.PersistingScopeObserver): only the member this app reads.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class PersistingScopeObserver {
    public final SentryOptions options;

    public PersistingScopeObserver(SentryOptions options) { this.options = options; }
}
