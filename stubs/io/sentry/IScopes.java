// Stand-in for the crash-report SDK's scopes interface (io.sentry): only the members this app calls.
package io.sentry;

public interface IScopes {
    void flush(long timeoutMillis);
}
