// Stand-in for the crash-report SDK's native scope bridge (io.sentry.ndk): records each call in Java instead of calling native code.
package io.sentry.ndk;

import java.util.Arrays;
import java.util.List;

public class NativeScope {
    public static volatile List<String> lastCall;

    public static void nativeSetTrace(String traceId, String spanId) { lastCall = Arrays.asList("setTrace", traceId, spanId); }

    public static void nativeAddBreadcrumb(String level, String message, String category, String type, String timestamp, String data) { lastCall = Arrays.asList("addBreadcrumb", level, message, category, type, timestamp, data); }

    public static void nativeRemoveUser() { lastCall = Arrays.asList("removeUser"); }

    public static void nativeSetUser(String id, String email, String ipAddress, String username) { lastCall = Arrays.asList("setUser", id, email, ipAddress, username); }
}
