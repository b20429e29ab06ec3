// Stand-in for a minified multi-purpose callback of the crash-report SDK (io.sentry): only the members this app calls.
package io.sentry;

public final class w3_2 implements Scope.IWithTransaction {
  public final Object i;
  public final int kind;
  public final Object j;

  public w3_2(Object i, int kind, Object j) {
    this.i = i;
    this.kind = kind;
    this.j = j;
  }

  /** Binds the transaction (kind 2) or the gesture listener's UI transaction (kind 5) when the scope has none. */
  @Override
  public void accept(ITransaction current) {
    if (current == null) ((IScope) j).setTransaction(kind == 2 ? (ITransaction) i : ((io.sentry.android.core.internal.gestures.g_2) i).f);
  }

  /** Product-details response listener: replies through the DispatchingCallback kept in j. */
  public void c(billing.client.BillingResult result, com.android.billingclient.api.QueryProductDetailsResult details) {
    ((app.dispatch.DispatchingCallback) j).queryProductDetails(result, (java.util.List<?>) details.productDetailsList);
  }
}
