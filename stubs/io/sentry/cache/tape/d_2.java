// Stand-in for the crash-report SDK's file-backed object queue (io.sentry.cache.tape): holds the queue file and the converter.
package io.sentry.cache.tape;

public final class d_2 implements f_2 {
    public final i_2 a;
    public final Object b;

    public d_2(i_2 a, Object b) { this.a = a; this.b = b; }
}
