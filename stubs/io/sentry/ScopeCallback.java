// Stand-in for the crash-report SDK's scope callback (io.sentry): only the member this app calls.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
