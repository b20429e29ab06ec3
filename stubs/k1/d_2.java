// Stand-in for the event transport's data encoder: holds the encoder configuration.
package k1;

public final class d_2 {
    public final Object i;

    public d_2(Object i) { this.i = i; }
}
