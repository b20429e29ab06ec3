// Stand-in for the crash-report SDK's shake-to-feedback integration (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import java.lang.ref.WeakReference;

public class FeedbackShakeIntegration {
    public Application application;
    public SentryShakeDetector shakeDetector;
    public SentryAndroidOptions options;
    public boolean k;
    public Object n;
    public WeakReference<Activity> l;

    public boolean isDialogShowing(Activity activity) {
        h2_2 shown = h2_2.SHOWN.get(activity);
        return shown != null && shown.isShowing();
    }

    public void forgetDialog(h2_2 dialog) { h2_2.SHOWN.values().remove(dialog); }
}
