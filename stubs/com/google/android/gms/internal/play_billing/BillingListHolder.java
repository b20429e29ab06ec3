// Stand-in for a holder class of the Play billing library: only the member this app reads.
package com.google.android.gms.internal.play_billing;

public final class BillingListHolder {
  public static BillingList list;
}
