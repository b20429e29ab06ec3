// Stand-in for the crash-report SDK's shutdown hook integration (io.sentry): only the members this app calls.
package io.sentry;

public class ShutdownHookIntegration {
    public Runtime h;
    public Thread i;

    public ShutdownHookIntegration(Runtime runtime, Thread hook) { h = runtime; i = hook; }
}
