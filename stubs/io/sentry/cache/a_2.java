// Stand-in for the crash-report SDK's envelope cache (io.sentry.cache): only the member this app reads.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class a_2 {
    public final SentryOptions h;

    public a_2(SentryOptions h) { this.h = h; }
}
