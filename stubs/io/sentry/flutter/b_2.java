// Stand-in for the crash-report SDK's Flutter reply callback (io.sentry.flutter): ignores the send outcome.
package io.sentry.flutter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1<Object, Unit> {
    public b_2(int mode) {}

    @Override public Unit invoke(Object outcome) { return Unit.INSTANCE; }
}
