// Stand-in for the in_app_purchase plugin's translator (io.flutter.plugins.inapppurchase.Translator): only the members this app calls.
package io.flutter.plugins.inapppurchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import billing.client.BillingResult;

public final class Translator {
  /** The Dart-facing form of a billing result. */
  public static Object fromBillingResult(BillingResult result) { return Map.of("responseCode", result.responseCode(), "debugMessage", result.debugMessage()); }
  /** The Dart-facing form of a list of purchases or product details; none for null. */
  public static Object fromList(List<?> items) { return items == null ? List.of() : new ArrayList<>(items); }
}
