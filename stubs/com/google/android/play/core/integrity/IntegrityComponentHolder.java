// Stand-in for the Play Integrity library's holder of the shared manager component.
package com.google.android.play.core.integrity;

public final class IntegrityComponentHolder {
  public static IntegrityComponent component;
}
