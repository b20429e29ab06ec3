// Stand-in for the Play Integrity library's holder of the shared manager component.
package k2;

public final class j_2 {
  public static c_2 a;
}
