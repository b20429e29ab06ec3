// Stand-in for the event transport's upload scheduler (com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler): records the uploads scheduled.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.ArrayList;

import transport.DeliveryContext;

public class WorkScheduler {
  /** Uploads scheduled, each {context, attempt, force}. */
  public final ArrayList<Object[]> scheduled = new ArrayList<>();

  public void schedule(DeliveryContext context, int attempt, boolean force) { scheduled.add(new Object[] {context, attempt, force}); }
}
