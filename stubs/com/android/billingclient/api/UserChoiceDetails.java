// Stand-in for the Play Billing library's user-choice details (com.android.billingclient.api.UserChoiceDetails): the details' JSON and the chosen products.
package com.android.billingclient.api;

public class UserChoiceDetails {
  public Object json;
  public Object products;

  public UserChoiceDetails(Object json, Object products, int kind, boolean flag) {
    this.json = json;
    this.products = products;
  }

  /** A user-chosen product (UserChoiceDetails.Product): id, type and offer token. */
  public static final class Product {
    public final String id;
    public final String type;
    public final String offerToken;

    public Product(String id, String type, String offerToken) { this.id = id; this.type = type; this.offerToken = offerToken; }
  }
}
