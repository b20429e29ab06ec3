// Stand-in for the crash-report SDK's replay executor (io.sentry.android.replay.util): only the members this app calls.
package io.sentry.android.replay.util;

import io.sentry.SentryOptions;

public class ReplayExecutorService {
    public final SentryOptions options;

    public ReplayExecutorService(SentryOptions options) { this.options = options; }
}
