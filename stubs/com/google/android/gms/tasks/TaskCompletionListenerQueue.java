// Stand-in for the Play services tasks library's listener queue (com.google.android.gms.tasks.TaskCompletionListenerQueue): only the members this app calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskCompletionListenerQueue {
  private final List<Object> entries = new ArrayList<>();

  public synchronized void add(Object entry) { entries.add(entry); }

  /** Removes and returns the queued entries, so each one fires once. */
  public synchronized List<Object> drain() {
    List<Object> drained = new ArrayList<>(entries);
    entries.clear();
    return drained;
  }
}
