// Stand-in for the billing library's function runner: runs the target function.
package e1;

import kotlin.jvm.functions.Function0;

public final class b0_2 implements Runnable {
    private final Object i;

    public b0_2(int mode, Object i) { this.i = i; }

    @Override public void run() { ((Function0<?>) i).invoke(); }
}
