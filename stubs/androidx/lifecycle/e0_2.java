// Stand-in for a minified multi-purpose listener (androidx.lifecycle): only the constructor DispatchingCallback's scope cache uses.
package androidx.lifecycle;

public class e0_2 {
  public final int mode;
  public final Object target;

  public e0_2(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
}
