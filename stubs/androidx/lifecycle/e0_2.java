// Stand-in for a minified multi-purpose listener (androidx.lifecycle): only the members this app calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

import billing.client.BillingResult;

public class e0_2 {
  public final int mode;
  public final Object target;
  /** Purchases-updated calls heard, each {result, purchases}. */
  public final ArrayList<Object[]> updates = new ArrayList<>();

  public e0_2(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  public void V(BillingResult result, List<?> purchases) { updates.add(new Object[] {result, purchases}); }
}
