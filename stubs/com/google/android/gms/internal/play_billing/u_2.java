// Stand-in for a holder class of the Play billing library: only the member this app reads.
package com.google.android.gms.internal.play_billing;

public final class u_2 {
  public static s_2 i;
}
