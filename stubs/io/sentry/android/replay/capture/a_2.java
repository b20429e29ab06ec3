// Stand-in for the crash-report SDK's replay screen-change task (io.sentry.android.replay.capture): calls the callback with old and new screen.
package io.sentry.android.replay.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class a_2 implements Function0<Unit> {
    private final String a;
    private final String b;
    private final Object c;

    public a_2(String a, String b, Object c, int mode) { this.a = a; this.b = b; this.c = c; }

    @SuppressWarnings("unchecked")
    @Override public Unit invoke() { ((Function2<Object, Object, Object>) c).invoke(a, b); return Unit.INSTANCE; }
}
