// Stand-in for the crash-report SDK's base replay capture strategy (io.sentry.android.replay.capture.BaseCaptureStrategy): only the members this app calls.
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;
import java.util.Date;
import java.util.concurrent.ExecutorService;

public abstract class BaseCaptureStrategy {
    public Date segmentTimestamp;
    public int currentSegment;
    public SentryOptions options;
    public ExecutorService persistingExecutor;
    public ObservedScreen screenAtStart;
    public SentryId currentReplayId = SentryId.EMPTY_ID;

    public SentryId getCurrentReplayId() { return currentReplayId; }

    public void setSegmentTimestamp(Date date) { segmentTimestamp = date; }

    public void setCurrentSegment(int segment) { currentSegment = segment; }
}
