// Stand-in for a minified helper class of the crash-report SDK (io.sentry): only the members this app calls.
package io.sentry.config;

import java.io.Closeable;

public final class a_2 {
  /** The transport runtime's log tag for a name. */
  public static String n(String name) { return "TRuntime." + name; }

  public static void i(String tag, String message, Throwable e) { android.util.Log.e(n(tag), message, e); }

  public static void h(String tag, String format, Object arg) { android.util.Log.d(n(tag), String.format(format, arg)); }

  /** Kotlin's listOf(x). */
  public static java.util.List<Object> r(Object x) { return java.util.Collections.singletonList(x); }

  /** Kotlin's coerceIn: value clamped into [min, max]. */
  public static int c(int value, int min, int max) { return Math.max(min, Math.min(max, value)); }

  /** Kotlin's closeFinally after a failure: closes c, keeping a close failure as suppressed on cause. */
  public static void b(Closeable c, Throwable cause) {
    try { if (c != null) c.close(); } catch (Throwable t) { cause.addSuppressed(t); }
  }
}
