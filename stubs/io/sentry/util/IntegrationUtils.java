// Stand-in for the crash-report SDK's integration helpers (io.sentry.util.IntegrationUtils): records the integration names added to the SDK version.
package io.sentry.util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class IntegrationUtils {
    public static final Set<String> integrations = new CopyOnWriteArraySet<>();

    public static void addIntegrationToSdkVersion(String name) { integrations.add(name); }
}
