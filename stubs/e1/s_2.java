// Stand-in for the billing library's user-chosen product: id, type and offer token.
package e1;

public final class s_2 {
    public final String a;
    public final String b;
    public final String c;

    public s_2(String a, String b, String c) { this.a = a; this.b = b; this.c = c; }
}
