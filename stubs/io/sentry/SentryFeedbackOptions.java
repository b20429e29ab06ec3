// Stand-in for the crash-report SDK's feedback form options (io.sentry): only the texts this app reads.
package io.sentry;

public final class SentryFeedbackOptions {
    public CharSequence u;
    public CharSequence v;
}
