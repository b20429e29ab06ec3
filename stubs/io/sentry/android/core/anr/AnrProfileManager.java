// Stand-in for the crash-report SDK's ANR profile manager (io.sentry.android.core.anr.AnrProfileManager): closes its profile store.
package io.sentry.android.core.anr;

import java.io.Closeable;
import java.io.IOException;

public class AnrProfileManager implements Closeable {
    private final Closeable store;

    public AnrProfileManager(Closeable store) { this.store = store; }

    @Override
    public void close() throws IOException { store.close(); }
}
