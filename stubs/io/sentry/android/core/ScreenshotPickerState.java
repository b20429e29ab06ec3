// Stand-in for the crash-report SDK's screenshot picker state (io.sentry.android.core): dialog, options and button.
package io.sentry.android.core;

public final class ScreenshotPickerState {
    public final Object dialog;
    public final Object options;
    public final Object screenshotButton;

    public ScreenshotPickerState(Object dialog, Object options, Object screenshotButton) { this.dialog = dialog; this.options = options; this.screenshotButton = screenshotButton; }
}
