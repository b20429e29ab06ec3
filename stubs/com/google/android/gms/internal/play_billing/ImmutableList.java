// Stand-in for the Play billing library's immutable list (ImmutableList): only the empty list this app uses.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class ImmutableList extends AbstractList<Object> {
  public static final ImmutableList EMPTY = new ImmutableList();

  @Override public Object get(int index) { throw new IndexOutOfBoundsException(); }
  @Override public int size() { return 0; }
}
