// Stand-in for the crash-report SDK's object queue type (io.sentry.cache.tape): no member is called.
package io.sentry.cache.tape;

public interface f_2 {
}
