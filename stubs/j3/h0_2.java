// Stand-in for the billing plugin's purchases response (pigeon message): result and purchases.
package j3;

public final class h0_2 {
    public final Object a;
    public final Object b;

    public h0_2(Object a, Object b) { this.a = a; this.b = b; }
}
