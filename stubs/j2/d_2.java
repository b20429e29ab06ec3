// Stand-in for the Play services tasks library's executor holder: only the members this app calls.
package j2;

import j1.n_2;

public final class d_2 {
  public static final n_2 a = new n_2();
}
