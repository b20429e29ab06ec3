// Stand-in for a minified helper of the Play billing library: only the members this app calls.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import billing.client.BillingResult;

public final class u1_2 {
  /** JSON wrap: null becomes JSONObject.NULL, maps, collections and arrays become JSON containers. */
  public static Object K(Object o) { return JSONObject.wrap(o); }
  /** The Dart-facing form of a billing result. */
  public static Object l(BillingResult result) { return Map.of("responseCode", result.responseCode(), "debugMessage", result.debugMessage()); }
  /** The Dart-facing form of a list of purchases or product details; none for null. */
  public static Object m(List<?> items) { return items == null ? List.of() : new ArrayList<>(items); }
}
