// Stand-in for the crash-report SDK's shake detector (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import android.app.Application;
import io.sentry.ILogger;

public class c2_2 {
    public ILogger f;
    public Application application;

    public void b(Application application) { this.application = application; }
}
