// Stand-in for the billing plugin's user-choice product (pigeon message): id, offer token and type.
package j3;

public final class o0_2 {
    public final String a;
    public final String b;
    public final c0_2 c;

    public o0_2(String a, String b, c0_2 c) { this.a = a; this.b = b; this.c = c; }
}
