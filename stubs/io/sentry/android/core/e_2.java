// Stand-in for the crash-report SDK's screenshot picker state (io.sentry.android.core): dialog, options and button.
package io.sentry.android.core;

public final class e_2 {
    public final Object dialog;
    public final Object options;
    public final Object screenshotButton;

    public e_2(Object dialog, Object options, Object screenshotButton) { this.dialog = dialog; this.options = options; this.screenshotButton = screenshotButton; }
}
