// Stand-in for the crash-report SDK's Flutter replay recorder (io.sentry.flutter.SentryFlutterReplayRecorder): only the members this app calls.
package io.sentry.flutter;

public class SentryFlutterReplayRecorder {
    public final ReplayRecorderBridge callbacks;

    public SentryFlutterReplayRecorder(ReplayRecorderBridge bridge) { callbacks = bridge; }
}
