// Stand-in for the crash-report SDK's transaction options (io.sentry): idle timeout and wait-for-children.
package io.sentry;

public final class TransactionOptions {
    public Object idleTimeout;
    public boolean waitForChildren;
}
