// Stand-in for the in_app_purchase plugin's reply callback for a pigeon send: ignores the send outcome.
package io.flutter.plugins.inapppurchase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpSendCallback implements Function1<Object, Unit> {
    public NoOpSendCallback(int mode) {}

    @Override public Unit invoke(Object outcome) { return Unit.INSTANCE; }
}
