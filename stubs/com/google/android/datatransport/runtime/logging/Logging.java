// Stand-in for the event transport's logging helper (com.google.android.datatransport.runtime.logging.Logging): only the members this app calls.
package com.google.android.datatransport.runtime.logging;

public final class Logging {
  /** The transport runtime's log tag for a name. */
  public static String getTag(String name) { return "TRuntime." + name; }

  public static void e(String tag, String message, Throwable e) { android.util.Log.e(getTag(tag), message, e); }

  public static void d(String tag, String format, Object arg) { android.util.Log.d(getTag(tag), String.format(format, arg)); }
}
