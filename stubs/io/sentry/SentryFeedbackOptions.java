// Stand-in for the crash-report SDK's feedback form options (io.sentry): only the texts this app reads.
package io.sentry;

public final class SentryFeedbackOptions {
    public CharSequence screenshotAttachedLabel = "Screenshot attached";
    public CharSequence screenshotTooLargeText = "Screenshot is too large";
}
