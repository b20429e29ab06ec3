// Stand-in for a minified receiver-registration helper (io.sentry): only the members this app calls.
package io.sentry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class f3_2 {
  /** API 33+: registers a receiver that only this app's own broadcasts reach. */
  public static void p(Context context, BroadcastReceiver receiver, IntentFilter filter) {
    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }
}
