// Stand-in for the crash-report SDK's Flutter replay integration (io.sentry.flutter): only the members this app calls.
package io.sentry.flutter;

public class f_2 {
    public final ReplayRecorderBridge h;

    public f_2(ReplayRecorderBridge bridge) { h = bridge; }
}
