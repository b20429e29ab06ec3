// Stand-in for the Play Billing library's purchases-updated listener (com.android.billingclient.api.PurchasesUpdatedListener): records what it hears.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import billing.client.BillingResult;

public class PurchasesUpdatedListener {
  /** Purchases-updated calls heard, each {result, purchases}. */
  public final ArrayList<Object[]> updates = new ArrayList<>();

  public void onPurchasesUpdated(BillingResult result, List<?> purchases) { updates.add(new Object[] {result, purchases}); }
}
