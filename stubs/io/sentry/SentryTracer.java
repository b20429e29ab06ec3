// Stand-in for the crash-report SDK's tracer (io.sentry.SentryTracer): child spans, options, and a finish that records its status.
package io.sentry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SentryTracer implements ITransaction {
    public CompositePerformanceCollector compositePerformanceCollector;
    public final FinishStatus finishStatus = new FinishStatus();
    public final TransactionOptions transactionOptions = new TransactionOptions();
    public final List<Span> children = new CopyOnWriteArrayList<>();
    public boolean finished;
    public Object status;

    public void scheduleFinish() { finish(finishStatus.spanStatus, null); }
    public void finish(Object status, Object timestamp) { this.status = status; finished = true; }

    /** The tracer's finish status: finish requested and its status. */
    public static final class FinishStatus {
        public boolean isFinishing;
        public Object spanStatus;
    }
}
