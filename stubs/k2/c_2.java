// Stand-in for the Play Integrity library's manager component: provides one integrity manager.
package k2;

import android.content.Context;

public final class c_2 {
  public final Provider h = new Provider();

  public c_2(Context context) {}

  /** Builds the manager on first use and returns the same one afterwards. */
  public static final class Provider {
    private b_2 manager;

    public synchronized Object e() {
      if (manager == null) manager = new b_2();
      return manager;
    }
  }
}
