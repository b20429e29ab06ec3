// Stand-in for the crash-report SDK's span (io.sentry.Span): finishing and the end timestamp.
package io.sentry;

public class Span implements ISpan {
    private volatile boolean finished;
    public Object timestamp;

    @Override
    public boolean isFinished() { return finished; }

    @Override
    public void finish() { finished = true; }
}
