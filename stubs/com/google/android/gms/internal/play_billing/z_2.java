// Stand-in for the Play billing library's immutable list: only the empty list this app uses.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class z_2 extends AbstractList<Object> {
  public static final z_2 l = new z_2();

  @Override public Object get(int index) { throw new IndexOutOfBoundsException(); }
  @Override public int size() { return 0; }
}
