// Stand-in for the Play billing library's logging helper: only the members this app calls.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class y_2 {
  public static void h(String tag, String msg) { Log.w(tag, msg); }
  /** The debug message the service put in its reply bundle, "" when there is none. */
  public static String f(String tag, Bundle bundle) { return bundle.getString("DEBUG_MESSAGE", ""); }
}
