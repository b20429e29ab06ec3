// Stand-in for a minified two-value holder of the crash-report SDK (io.sentry): only the members this app uses.
package io.sentry.internal.debugmeta;

public class b_2 {
  public static Object k;
  public Object i;
  public Object j;

  public b_2(Object i, Object j, int kind, boolean flag) {
    this.i = i;
    this.j = j;
  }
}
