// Stand-in for the crash-report SDK's client (io.sentry): only the members this app calls.
package io.sentry;

public class f2_2 {
    private final SentryOptions options;

    public f2_2(SentryOptions options) { this.options = options; }

    public SentryOptions getOptions() { return options; }
}
