// Stand-in for the crash-report SDK's object queue converter (io.sentry.cache.tape.ObjectQueue.Converter): the one the scope persister hands to its file queue.
package io.sentry.cache.tape;

public final class ObjectQueueConverter {
    public final int mode;
    public final Object target;

    public ObjectQueueConverter(int mode, Object target) { this.mode = mode; this.target = target; }
}
