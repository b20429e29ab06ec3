// Stand-in for the crash-report SDK's transaction type (io.sentry): no member is called.
package io.sentry;

public interface ITransaction {
}
