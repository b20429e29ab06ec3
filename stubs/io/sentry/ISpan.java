// Stand-in for the crash-report SDK's span interface (io.sentry): only the members this app calls.
package io.sentry;

public interface ISpan {
    boolean isFinished();

    void finish();
}
