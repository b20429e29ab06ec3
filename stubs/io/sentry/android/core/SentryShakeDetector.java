// Stand-in for the crash-report SDK's shake detector (io.sentry.android.core.SentryShakeDetector): only the members this app calls.
package io.sentry.android.core;

import android.app.Application;
import io.sentry.ILogger;

public class SentryShakeDetector {
    public ILogger logger;
    public Application application;

    public void init(Application application) { this.application = application; }

    public interface Listener {
        void onShake();
    }
}
