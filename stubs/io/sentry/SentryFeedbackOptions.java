// Stand-in for the crash-report SDK's feedback form options (io.sentry): only the texts this app reads.
package io.sentry;

public final class SentryFeedbackOptions {
    public CharSequence u = "Screenshot attached";
    public CharSequence v = "Screenshot is too large";
}
