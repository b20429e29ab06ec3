// Stand-in for the crash-report SDK's lazy evaluator (io.sentry.util.LazyEvaluator): only its Evaluator interface, which this app implements.
package io.sentry.util;

public final class LazyEvaluator<T> {
    public interface Evaluator<T> {
        T evaluate();
    }
}
