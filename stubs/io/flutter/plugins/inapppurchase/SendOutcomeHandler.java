// Stand-in for the in_app_purchase plugin's send-outcome handler (pigeon): hands the outcome to the target function.
package io.flutter.plugins.inapppurchase;

import kotlin.jvm.functions.Function1;

public final class SendOutcomeHandler {
    private final Object callback;

    public SendOutcomeHandler(int mode, Object callback) { this.callback = callback; }

    @SuppressWarnings("unchecked")
    public void handle(Object outcome) { ((Function1<Object, Object>) callback).invoke(outcome); }
}
