// Stand-in for the crash-report SDK's previous-replay finalizer (io.sentry.android.replay): deletes the replay cache folder it is given.
package io.sentry.android.replay;

import java.io.File;

public class PreviousReplayFinalizer implements Runnable {
    public final File replayCacheDir;

    public PreviousReplayFinalizer(File replayCacheDir) { this.replayCacheDir = replayCacheDir; }

    @Override
    public void run() { kotlin.io.FilesKt.deleteRecursively(replayCacheDir); }
}
