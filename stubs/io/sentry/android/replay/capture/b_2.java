// Stand-in for the crash-report SDK's observed replay screen (io.sentry.android.replay.capture): screen, owner and change callback.
package io.sentry.android.replay.capture;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2 {
    public final AtomicReference<String> a = new AtomicReference<>();
    public final d_2 b;
    public final Object c;

    public b_2(d_2 b, Object c) { this.b = b; this.c = c; }
}
