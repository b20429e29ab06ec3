// Stand-in for the crash-report SDK's object queue type (io.sentry.cache.tape.ObjectQueue): no member is called.
package io.sentry.cache.tape;

public interface ObjectQueue {
}
