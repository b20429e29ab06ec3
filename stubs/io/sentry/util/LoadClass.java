// Stand-in for the crash-report SDK's class loader check (io.sentry.util.LoadClass): only the member this app calls.
package io.sentry.util;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

public final class LoadClass {
    public static boolean isClassAvailable(String className, ILogger logger) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            logger.log(SentryLevel.DEBUG, "Class not available: %s", className);
            return false;
        }
    }
}
