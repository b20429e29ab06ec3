// Stand-in for the Play Billing library's product details query result (com.android.billingclient.api.QueryProductDetailsResult): only the members this app uses.
package com.android.billingclient.api;

public class QueryProductDetailsResult {
  public Object productDetailsList;
  public Object unfetchedProductList;

  public QueryProductDetailsResult(Object productDetailsList, Object unfetchedProductList, int kind, boolean flag) {
    this.productDetailsList = productDetailsList;
    this.unfetchedProductList = unfetchedProductList;
  }
}
