// Stand-in for the crash-report SDK's span (io.sentry): only finishing.
package io.sentry;

public class Span implements ISpan {
    private volatile boolean finished;

    @Override
    public boolean isFinished() { return finished; }

    @Override
    public void finish() { finished = true; }
}
