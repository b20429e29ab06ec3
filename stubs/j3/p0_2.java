// Stand-in for the billing plugin's send-outcome handler (pigeon): hands the outcome to the target function.
package j3;

import kotlin.jvm.functions.Function1;

public final class p0_2 {
    private final Object i;

    public p0_2(int mode, Object i) { this.i = i; }

    @SuppressWarnings("unchecked")
    public void a(Object outcome) { ((Function1<Object, Object>) i).invoke(outcome); }
}
