// Stand-in for the crash-report SDK's span id (io.sentry): only the members this app calls.
package io.sentry;

public class SpanId {
    private final String value;

    public SpanId(String value) { this.value = value; }

    @Override public String toString() { return value; }
}
