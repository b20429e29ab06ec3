// Stand-in for two event-transport types (androidx.lifecycle): the upload scheduler (WorkScheduler) and the HTTP request (CctTransportBackend.HttpRequest).
package androidx.lifecycle;

import java.util.ArrayList;

import transport.DeliveryContext;

public class x0_2 {
  public Object i;
  public Object j;
  public Object k_3;
  /** Uploads scheduled, each {context, attempt, force}. */
  public final ArrayList<Object[]> scheduled = new ArrayList<>();

  public void M(DeliveryContext context, int attempt, boolean force) { scheduled.add(new Object[] {context, attempt, force}); }
}
