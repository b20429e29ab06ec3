// Stand-in for the crash-report SDK's file helpers (io.sentry.util.FileUtils): only the member this app calls.
package io.sentry.util;

import java.io.File;

public class FileUtils {
    public static boolean deleteRecursively(File file) { return kotlin.io.FilesKt.deleteRecursively(file); }
}
