// Stand-in for the crash-report SDK's default performance collector (io.sentry): records the finished spans.
package io.sentry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultCompositePerformanceCollector implements CompositePerformanceCollector {
    public final List<Span> finished = new CopyOnWriteArrayList<>();

    @Override public void onSpanFinished(Span span) { finished.add(span); }
}
