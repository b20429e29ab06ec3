// Stand-in for the crash-report SDK's Flutter replay integration (io.sentry.flutter): only the members this app calls.
package io.sentry.flutter;

public class f_2 {
    public final ReplayRecorderBridge callbacks;

    public f_2(ReplayRecorderBridge bridge) { callbacks = bridge; }
}
