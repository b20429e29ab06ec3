// Stand-in for the Play Integrity library's manager component: provides one integrity manager.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityComponent {
  public final Provider managerProvider = new Provider();

  public IntegrityComponent(Context context) {}

  /** Builds the manager on first use and returns the same one afterwards. */
  public static final class Provider {
    private IntegrityManager manager;

    public synchronized Object get() {
      if (manager == null) manager = new IntegrityManager();
      return manager;
    }
  }
}
