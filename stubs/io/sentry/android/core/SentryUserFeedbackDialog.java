// Stand-in for the crash-report SDK's feedback dialog (io.sentry.android.core.SentryUserFeedbackDialog): only the members this app calls.
package io.sentry.android.core;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import io.sentry.SentryFeedbackOptions;
import java.util.Map;
import java.util.WeakHashMap;

public class SentryUserFeedbackDialog extends Dialog {
    // The dialog last shown on each activity, so that a shake can tell that one is showing.
    static final Map<Context, SentryUserFeedbackDialog> SHOWN = new WeakHashMap<>();
    private final Context owner;
    public SentryFeedbackOptions feedbackOptions = new SentryFeedbackOptions();
    public Uri screenshotUri;

    public SentryUserFeedbackDialog(Context context, Object associatedEventId, Object configurator) {
        super(context);
        owner = context;
    }

    @Override
    public void show() {
        super.show();
        SHOWN.put(owner, this);
    }
}
