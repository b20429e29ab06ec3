// Stand-in for the crash-report SDK's ANR profiling integration (io.sentry.android.core.anr): only the members this app calls.
package io.sentry.android.core.anr;

import io.sentry.ILogger;

public class AnrProfilingIntegration {
    public ILogger logger;

    public AnrProfilingIntegration(ILogger logger) { this.logger = logger; }
}
