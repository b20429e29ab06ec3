// Stand-in for the crash-report SDK's empty object queue (io.sentry.cache.tape.EmptyObjectQueue): no member is called.
package io.sentry.cache.tape;

public final class EmptyObjectQueue implements ObjectQueue {
}
