// Stand-in for the crash-report SDK's feedback dialog (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import io.sentry.SentryFeedbackOptions;

public class h2_2 extends Dialog {
    public SentryFeedbackOptions l;
    public Uri p;

    public h2_2(Context context, Object associatedEventId, Object configurator) { super(context); }
}
