// Stand-in for the crash-report SDK's screenshot picker state (io.sentry.android.core): dialog, options and button.
package io.sentry.android.core;

public final class e_2 {
    public final Object h;
    public final Object i;
    public final Object j;

    public e_2(Object h, Object i, Object j) { this.h = h; this.i = i; this.j = j; }
}
