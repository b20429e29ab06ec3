// Stand-in for the data encoders library's encoding failure.
package n2;

public final class b_2 extends RuntimeException {
    public b_2(String message) { super(message); }
}
