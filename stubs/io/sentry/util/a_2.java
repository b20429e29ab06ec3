// Stand-in for the crash-report SDK's integration registry and file helpers (io.sentry.util): only the members this app calls.
package io.sentry.util;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class a_2 {
    public static final Set<String> integrations = new CopyOnWriteArraySet<>();

    public static void a(String name) { integrations.add(name); }

    public static void s(Throwable error) {}

    public static boolean g(File file) { return kotlin.io.FilesKt.deleteRecursively(file); }
}
