// Stand-in for the billing plugin's details response (pigeon message): result and value.
package j3;

public final class p_2 {
    public final Object a;
    public final String b;

    public p_2(Object a, String b) { this.a = a; this.b = b; }
}
