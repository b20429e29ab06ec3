// Stand-in for the Play Billing library's product details response listener (com.android.billingclient.api.ProductDetailsResponseListener).
package com.android.billingclient.api;

public final class ProductDetailsResponseListener {
  public final Object callback;

  public ProductDetailsResponseListener(Object source, int kind, Object callback) {
    this.callback = callback;
  }

  /** Replies through the DispatchingCallback kept in callback. */
  public void onProductDetailsResponse(billing.client.BillingResult result, QueryProductDetailsResult details) {
    ((app.dispatch.DispatchingCallback) callback).queryProductDetails(result, (java.util.List<?>) details.productDetailsList);
  }
}
