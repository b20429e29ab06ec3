// Stand-in for the crash-report SDK's screenshot recorder config (io.sentry.android.replay): only the members this app calls.
package io.sentry.android.replay;

public class ScreenshotRecorderConfig {
    private final int recordingWidth, recordingHeight, frameRate;

    public ScreenshotRecorderConfig(int recordingWidth, int recordingHeight, int frameRate) { this.recordingWidth = recordingWidth; this.recordingHeight = recordingHeight; this.frameRate = frameRate; }

    public int getRecordingWidth() { return recordingWidth; }

    public int getRecordingHeight() { return recordingHeight; }

    public int getFrameRate() { return frameRate; }
}
