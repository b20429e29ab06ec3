// Stand-in for the crash-report SDK's object queue converter (io.sentry.cache.tape.ObjectQueue.Converter): the one the scope persister hands to its file queue.
package io.sentry.cache.tape;

public final class ObjectQueueConverter {
    public ObjectQueueConverter(int mode, Object target) {}
}
