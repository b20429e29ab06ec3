// Stand-in for the event transport's HTTP backend: data encoder and read timeout.
package h1;

public final class c_2 {
    public final k1.d_2 a;
    public final int g;

    public c_2(k1.d_2 a, int g) { this.a = a; this.g = g; }
}
