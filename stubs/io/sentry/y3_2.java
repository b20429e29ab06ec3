// Stand-in for the crash-report SDK's tracer (io.sentry): child spans, options, and a finish that records its status.
package io.sentry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class y3_2 implements ITransaction {
    public CompositePerformanceCollector q;
    public final x3_2 f = new x3_2();
    public final TransactionOptions r = new TransactionOptions();
    public final List<a4_2> c = new CopyOnWriteArrayList<>();
    public boolean finished;
    public Object status;

    public void l() { t(f.b, null); }
    public void t(Object status, Object timestamp) { this.status = status; finished = true; }
}
