// Stand-in for a minified null-check helper (androidx.lifecycle): only the members this app calls.
package androidx.lifecycle;

public final class u_2 {
  public static void p(String message) { throw new NullPointerException(message); }
}
