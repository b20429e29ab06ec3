// Stand-in for the crash-report SDK's envelope cache (io.sentry.cache.EnvelopeCache): only the member this app reads.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class EnvelopeCache {
    public final SentryOptions options;

    public EnvelopeCache(SentryOptions options) { this.options = options; }
}
