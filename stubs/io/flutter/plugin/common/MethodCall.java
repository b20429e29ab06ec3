// Stand-in for the Flutter engine's MethodCall: a method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;

import org.json.JSONObject;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /** The named argument of a Map or JSONObject; null when absent or JSON null. */
  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    if (arguments == null) return null;
    if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
    Object value = ((JSONObject) arguments).opt(key);
    return value == JSONObject.NULL ? null : (T) value;
  }
}
