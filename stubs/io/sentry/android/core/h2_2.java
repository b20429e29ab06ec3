// Stand-in for the crash-report SDK's feedback dialog (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import io.sentry.SentryFeedbackOptions;
import java.util.Map;
import java.util.WeakHashMap;

public class h2_2 extends Dialog {
    // The dialog last shown on each activity, so that a shake can tell that one is showing.
    static final Map<Context, h2_2> SHOWN = new WeakHashMap<>();
    private final Context owner;
    public SentryFeedbackOptions l = new SentryFeedbackOptions();
    public Uri p;

    public h2_2(Context context, Object associatedEventId, Object configurator) {
        super(context);
        owner = context;
    }

    @Override
    public void show() {
        super.show();
        SHOWN.put(owner, this);
    }
}
