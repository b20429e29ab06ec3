// Stand-in for the Play services tasks library's listener queue (minified under io.flutter): only the members this app calls.
package io.flutter.plugin.editing;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
  private final List<Object> entries = new ArrayList<>();

  public synchronized void i(Object entry) { entries.add(entry); }

  /** Removes and returns the queued entries, so each one fires once. */
  public synchronized List<Object> drain() {
    List<Object> drained = new ArrayList<>(entries);
    entries.clear();
    return drained;
  }
}
