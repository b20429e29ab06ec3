// Stand-in for the crash-report SDK's app-state tracker (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import io.sentry.ILogger;

public class k0_2 {
    public static final k0_2 l = new k0_2();
    public Boolean k;
    public ILogger logger;

    public void e(ILogger logger) { this.logger = logger; }
}
