// Stand-in for the crash-report SDK's span (io.sentry): finished flag and end timestamp.
package io.sentry;

public final class a4_2 {
    public boolean f;
    public Object b;
}
