// Stand-in for the crash-report SDK's lazy evaluator (io.sentry.util): only the member this app calls.
package io.sentry.util;

public interface f_2<T> {
    T d();
}
