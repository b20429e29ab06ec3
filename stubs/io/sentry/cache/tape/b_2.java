// Stand-in for the crash-report SDK's in-memory object queue (io.sentry.cache.tape): no member is called.
package io.sentry.cache.tape;

public final class b_2 implements f_2 {
}
