// Stand-in for the crash-report SDK's base replay capture strategy (io.sentry.android.replay.capture): only the members this app calls.
package io.sentry.android.replay.capture;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryId;
import java.util.Date;
import java.util.concurrent.ExecutorService;

public abstract class d_2 {
    public Date segmentTimestamp;
    public int currentSegment;
    public SentryOptions a;
    public ExecutorService e;
    public b_2 m;
    public SentryId currentReplayId = SentryId.EMPTY_ID;

    public SentryId f() { return currentReplayId; }

    public void k(Date date) { segmentTimestamp = date; }

    public void a(int segment) { currentSegment = segment; }
}
