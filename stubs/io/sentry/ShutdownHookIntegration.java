// Stand-in for the crash-report SDK's shutdown hook integration (io.sentry.ShutdownHookIntegration): only the members this app calls.
package io.sentry;

public class ShutdownHookIntegration {
    public Runtime runtime;
    public Thread thread;

    public ShutdownHookIntegration(Runtime runtime, Thread hook) { this.runtime = runtime; thread = hook; }
}
