// Stand-in for the crash-report SDK's cached value holder (io.sentry): no member is called.
package io.sentry;

public final class CachedValue {
}
