// Stand-in for the billing plugin's user-choice details (pigeon message): transaction id, token and products.
package j3;

import java.util.List;

public final class n0_2 {
    public final String a;
    public final String b;
    public final List<?> c;

    public n0_2(String a, String b, List<?> c) { this.a = a; this.b = b; this.c = c; }
}
