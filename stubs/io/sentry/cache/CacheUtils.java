// Stand-in for the crash-report SDK's cache directory helper (io.sentry.cache.CacheUtils): only the member this app calls.
package io.sentry.cache;

import io.sentry.SentryOptions;
import java.io.File;

public final class CacheUtils {
    public static File ensureCacheDir(String dirName, SentryOptions options) {
        String cacheDirPath = options.getCacheDirPath();
        if (cacheDirPath == null || cacheDirPath.isEmpty()) return null;
        File dir = new File(cacheDirPath, dirName);
        dir.mkdirs();
        return dir;
    }
}
