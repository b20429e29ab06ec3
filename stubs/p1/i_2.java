// Stand-in for the Flutter key-event channel's reply holder: the responder the reply goes to.
package p1;

public final class i_2 {
    public final Object i;

    public i_2(int mode, Object i) { this.i = i; }
}
