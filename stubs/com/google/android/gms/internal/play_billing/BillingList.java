// Stand-in for a list type of the Play billing library (only named here).
package com.google.android.gms.internal.play_billing;

public interface BillingList {
}
