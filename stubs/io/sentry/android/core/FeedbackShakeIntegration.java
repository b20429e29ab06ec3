// Stand-in for the crash-report SDK's shake-to-feedback integration (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import java.lang.ref.WeakReference;

public class FeedbackShakeIntegration {
    public Application application;
    public SentryShakeDetector shakeDetector;
    public SentryAndroidOptions options;
    public boolean active;
    public Object dialogConfiguration;
    public WeakReference<Activity> currentActivityRef;

    public boolean isDialogShowing(Activity activity) {
        SentryUserFeedbackDialog shown = SentryUserFeedbackDialog.SHOWN.get(activity);
        return shown != null && shown.isShowing();
    }

    public void forgetDialog(SentryUserFeedbackDialog dialog) { SentryUserFeedbackDialog.SHOWN.values().remove(dialog); }
}
