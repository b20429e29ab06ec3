// Stand-in for the crash-report SDK's thread checker (io.sentry.util.thread): only the member this app calls.
package io.sentry.util.thread;

public interface IThreadChecker {
    boolean isMainThread();
}
