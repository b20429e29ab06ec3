// Stand-in for a minified builder/scheduler (androidx.lifecycle): delivery-context builder, upload scheduler, HTTP request.
package androidx.lifecycle;

import java.util.ArrayList;

import transport.DeliveryContext;

public class x0_2 {
  public Object i;
  public Object j;
  public Object k_3;
  public String backendName;
  /** Uploads scheduled, each {context, attempt, force}. */
  public final ArrayList<Object[]> scheduled = new ArrayList<>();

  public x0_2 O(String backendName) {
    this.backendName = backendName;
    return this;
  }

  public DeliveryContext x() { return new DeliveryContext(backendName, k_3, (byte[]) j); }

  public void M(DeliveryContext context, int attempt, boolean force) { scheduled.add(new Object[] {context, attempt, force}); }
}
