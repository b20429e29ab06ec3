// Stand-in for the crash-report SDK's observed current screen of a replay (io.sentry.android.replay.capture): value, owning strategy and change callback.
package io.sentry.android.replay.capture;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservedScreen {
    public final AtomicReference<String> value = new AtomicReference<>();
    public final BaseCaptureStrategy strategy;
    public final Object onChange;

    public ObservedScreen(BaseCaptureStrategy strategy, Object onChange) { this.strategy = strategy; this.onChange = onChange; }
}
