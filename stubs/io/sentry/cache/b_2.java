// Stand-in for the crash-report SDK's cache directory helper (io.sentry.cache): only the member this app calls.
package io.sentry.cache;

import io.sentry.SentryOptions;
import java.io.File;

public final class b_2 {
    public static File b(String dirName, SentryOptions options) {
        String cacheDirPath = options.getCacheDirPath();
        if (cacheDirPath == null || cacheDirPath.isEmpty()) return null;
        File dir = new File(cacheDirPath, dirName);
        dir.mkdirs();
        return dir;
    }
}
