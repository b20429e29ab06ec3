// Stand-in for the Flutter engine's JSON helper (io.flutter.plugin.common.JSONUtil): only the members this app calls.
package io.flutter.plugin.common;

import org.json.JSONObject;

public final class JSONUtil {
  /** JSON wrap: null becomes JSONObject.NULL, maps, collections and arrays become JSON containers. */
  public static Object wrap(Object o) { return JSONObject.wrap(o); }
}
