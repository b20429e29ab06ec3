// Stand-in for the crash-report SDK's performance collector (io.sentry): only the member this app calls.
package io.sentry;

public interface CompositePerformanceCollector {
    void onSpanFinished(Span span);
}
