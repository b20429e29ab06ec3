// Stand-in for the crash-report SDK's shake listener (io.sentry.android.core): only the member this app calls.
package io.sentry.android.core;

public interface z1_2 {
    void b();
}
