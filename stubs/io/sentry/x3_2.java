// Stand-in for the crash-report SDK's transaction finish status (io.sentry): finish requested and its status.
package io.sentry;

public final class x3_2 {
    public boolean a;
    public Object b;
}
