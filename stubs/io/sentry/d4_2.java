// Stand-in for the crash-report SDK's span-finished callback (io.sentry): only the member this app calls.
package io.sentry;

public interface d4_2 {
    void c(a4_2 span);
}
