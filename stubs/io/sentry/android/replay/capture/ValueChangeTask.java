// Stand-in for the crash-report SDK's replay value-change task (io.sentry.android.replay.capture): calls the callback with old and new value.
package io.sentry.android.replay.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValueChangeTask implements Function0<Unit> {
    private final String oldValue;
    private final String newValue;
    private final Object onChange;

    public ValueChangeTask(String oldValue, String newValue, Object onChange, int mode) { this.oldValue = oldValue; this.newValue = newValue; this.onChange = onChange; }

    @SuppressWarnings("unchecked")
    @Override public Unit invoke() { ((Function2<Object, Object, Object>) onChange).invoke(oldValue, newValue); return Unit.INSTANCE; }
}
