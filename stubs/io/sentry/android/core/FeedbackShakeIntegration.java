// Stand-in for the crash-report SDK's shake-to-feedback integration (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import java.lang.ref.WeakReference;

public class FeedbackShakeIntegration {
    public Application h;
    public c2_2 i;
    public SentryAndroidOptions j;
    public boolean k;
    public h2_2 m;
    public Object n;
    public WeakReference<Activity> l;

    public boolean d(Activity activity) { return m != null && m.isShowing(); }

    public void e(h2_2 dialog) { if (m == dialog) m = null; }
}
