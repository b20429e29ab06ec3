// Stand-in for the crash-report SDK's span-finished callback (io.sentry.SpanFinishedCallback): only the member this app calls.
package io.sentry;

public interface SpanFinishedCallback {
    void execute(Span span);
}
