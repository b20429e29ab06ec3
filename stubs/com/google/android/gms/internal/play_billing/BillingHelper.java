// Stand-in for the Play billing library's logging helper (BillingHelper): only the members this app calls.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class BillingHelper {
  public static void logWarn(String tag, String msg) { Log.w(tag, msg); }
  /** The debug message the service put in its reply bundle, "" when there is none. */
  public static String getDebugMessageFromBundle(String tag, Bundle bundle) { return bundle.getString("DEBUG_MESSAGE", ""); }
}
