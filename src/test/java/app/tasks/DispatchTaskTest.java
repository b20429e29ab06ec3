/*
 * Covers the many behaviours of DispatchTask, which picks its work from an integer mode and the
 * two objects it is given, against Sentry, Flutter, job service and font types. Each test builds
 * the target object, runs one task through the run helper and checks the side effect: a posted
 * session, a finished job, executor flush and shutdown, an installed shutdown hook, a finished
 * span, calls into the native scope, replay work or a delivered typeface. Failure paths are
 * checked through the logged helper, which searches Robolectric's captured log entries for the
 * Sentry tag.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.*;
import android.util.Log;
import android.view.Choreographer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.*;
import io.sentry.*;
import io.sentry.android.core.*;
import io.sentry.android.core.anr.*;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.*;
import io.sentry.android.replay.*;
import io.sentry.android.replay.capture.*;
import io.sentry.android.replay.util.*;
import io.sentry.flutter.*;
import io.sentry.ndk.*;
import io.sentry.protocol.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;
import json.codec.JsonMethodCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Calls run directly on the test thread, so any effect the mode posts to a Looper only shows
     * up after the caller idles it.
     */
    static void run(Object first, int mode, Object second) { new DispatchTask(first, mode, second).run(); }

    /**
     * Matches an entry with the given priority whose first line is exactly msg. Appending a
     * newline to both sides stops a prefix from matching, so msg "Failed to execute task " does
     * not match the entry "Failed to execute task Capture".
     */
    static boolean logged(int type, String msg) {
        return ShadowLog.getLogsForTag("Sentry").stream().anyMatch(l -> l.type == type && (l.msg + "\n").startsWith(msg + "\n"));
    }

    @Test public void schedulesSessionAndFinishesJob() {
        List<SessionHolder> got = new ArrayList<>();
        SessionHolder holder = new SessionHolder(new SessionScheduler(new Handler(Looper.getMainLooper())));
        run(holder, 0, (EventSink) got::add);
        // The session reaches the sink through the main-looper Handler, so nothing arrives until
        // the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(holder), got);
        JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).get();
        // Mode 20 with the job service must finish the job and must not ask for a reschedule.
        run(service, 20, null);
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test public void shutsDownFlushesAndHooks() {
        SentryOptions options = new SentryOptions();
        SentryExecutorService executor = new SentryExecutorService();
        // A 100 ms job is queued first, so isDone after the mode 2 run shows that the run waited
        // for queued work to complete.
        Future<?> sent = executor.executor.submit(() -> { Thread.sleep(100); return null; });
        run(new Scopes(executor), 2, options);
        assertTrue(sent.isDone());
        run(new Scopes(options), 1, executor);
        assertTrue(executor.executor.isShutdown());
        Thread hook = new Thread();
        run(new ShutdownHookIntegration(Runtime.getRuntime(), hook), 3, options);
        // removeShutdownHook returns true only for a registered hook, so this proves mode 3 added
        // it to the runtime, and it also removes the JVM-wide hook again.
        assertTrue(Runtime.getRuntime().removeShutdownHook(hook));
        assertTrue(logged(Log.DEBUG, "ShutdownHookIntegration installed."));
        assertTrue(io.sentry.util.IntegrationUtils.integrations.contains("ShutdownHook"));
    }

    @Test public void spansAppStateAnrAndFrames() throws Exception {
        Span full = new Span(), initial = new Span();
        initial.finish();
        // The initial span is already finished, so the task is expected to finish the full span as
        // well.
        new DispatchTask(null, full, initial).run();
        assertTrue(full.isFinished());
        ILogger logger = new AndroidLogger();
        AppState appState = new AppState();
        run(appState, 5, logger);
        assertSame(logger, appState.logger);
        RandomAccessFile store = new RandomAccessFile(File.createTempFile("anr", null), "rw");
        AnrProfilingIntegration anr = new AnrProfilingIntegration(logger);
        // Mode 9 must close the manager's backing file, which invalidates its descriptor. The
        // second run uses a lambda that throws IOException, and that failure must be logged as a
        // warning instead of escaping run.
        run(anr, 9, new AnrProfileManager(store));
        assertFalse(store.getFD().valid());
        run(anr, 9, new AnrProfileManager(() -> { throw new IOException(); }));
        assertTrue(logged(Log.WARN, "Failed to close AnrProfileManager"));
        SentryFrameMetricsCollector frames = new SentryFrameMetricsCollector();
        run(frames, 10, logger);
        // Mode 10 must store the current thread's Choreographer and make its mLastFrameTimeNanos
        // field readable through reflection.
        assertSame(Choreographer.getInstance(), frames.choreographer);
        assertEquals("mLastFrameTimeNanos", frames.choreographerLastFrameTimeField.getName());
        assertTrue(frames.choreographerLastFrameTimeField.canAccess(frames.choreographer));
        // Choreographer.getInstance needs a Looper on the calling thread, so on this bare thread
        // the lookup fails, and the error is expected to be logged rather than thrown.
        Thread noLooper = new Thread(() -> run(new SentryFrameMetricsCollector(), 10, logger));
        noLooper.start();
        noLooper.join();
        assertTrue(logged(Log.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported."));
    }

    @Test public void syncsNativeScope() {
        NdkScopeObserver bridge = new NdkScopeObserver(new SentryOptions(), new NativeScope());
        SentryId trace = new SentryId();
        // Mode 11 forwards the trace id and the span id to the native scope as strings.
        run(bridge, 11, new SpanContext(trace, new SpanId("b1")));
        assertEquals(Arrays.asList("setTrace", trace.toString(), "b1"), NativeScope.lastCall);
        Breadcrumb crumb = new Breadcrumb();
        crumb.level = SentryLevel.WARNING; crumb.message = "m"; crumb.category = "c"; crumb.type = "t"; crumb.timestamp = new Date(1500);
        run(bridge, 12, crumb);
        // The timestamp of 1500 ms after the epoch is expected as ISO 8601 UTC with milliseconds,
        // and empty data gives null as the last argument.
        assertEquals(Arrays.asList("addBreadcrumb", "warning", "m", "c", "t", "1970-01-01T00:00:01.500Z", null), NativeScope.lastCall);
        crumb.data.put("x", 1);
        run(bridge, 12, crumb);
        assertEquals("{\"x\":1}", NativeScope.lastCall.get(6));
        // NaN has no JSON number form, so serializing the data fails, null is sent instead and an
        // error is logged.
        crumb.data.put("y", Double.NaN);
        run(bridge, 12, crumb);
        assertNull(NativeScope.lastCall.get(6));
        assertTrue(logged(Log.ERROR, "Breadcrumb data is not serializable."));
        User user = new User();
        user.id = "7"; user.email = "e"; user.ipAddress = "i"; user.username = "u";
        run(bridge, 13, user);
        assertEquals(Arrays.asList("setUser", "7", "e", "i", "u"), NativeScope.lastCall);
        // A null user switches the call to removeUser with no arguments.
        run(bridge, 13, null);
        assertEquals(List.of("removeUser"), NativeScope.lastCall);
    }

    @Test public void runsReplayWork() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // Mode 14 must count the latch down.
        run(new ReplayIntegration(), 14, latch);
        assertEquals(0, latch.getCount());
        BufferCaptureStrategy capture = new BufferCaptureStrategy();
        Date start = new Date(42);
        run(capture, 15, start);
        assertSame(start, capture.segmentTimestamp);
        File replay = File.createTempFile("replay", null);
        // Mode 16 deletes the replay file and resets the strategy's current segment to -1.
        run(replay, 16, capture);
        assertFalse(replay.exists());
        assertEquals(-1, capture.currentSegment);
        SentryOptions options = new SentryOptions();
        // A finalizer built with null is expected to fail, and the failure is logged under the
        // task's name instead of being thrown.
        run(new PreviousReplayFinalizer(null), 17, options);
        assertTrue(logged(Log.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay"));
        Runnable failing = () -> { throw new IllegalStateException(); };
        ReplayExecutorService executor = new ReplayExecutorService(options);
        run(new NamedTask(failing, "Capture"), 18, executor);
        assertTrue(logged(Log.ERROR, "Failed to execute task Capture"));
        // A plain Runnable has no name, so its log line ends right after "task ". The newline
        // check in logged keeps this from matching the earlier Capture entry.
        run(failing, 18, executor);
        assertTrue(logged(Log.ERROR, "Failed to execute task "));
        DartExecutor dart = new DartExecutor();
        run(new SentryFlutterReplayRecorder(new ReplayRecorderBridge(new MethodChannel(dart, "sentry_flutter"))), 19, new ScreenshotRecorderConfig(360, 640, 2));
        MethodCall call = JsonMethodCodec.INSTANCE.decodeMethodCall((ByteBuffer) dart.sentToDart.get(0)[1]);
        // The recorder config reaches Dart as width, height and frameRate, in that key order.
        assertEquals("{\"width\":360,\"height\":640,\"frameRate\":2}", call.arguments.toString());
        // A bridge without a channel cannot send, and the failure is logged as a warning.
        run(new SentryFlutterReplayRecorder(new ReplayRecorderBridge(null)), 19, new ScreenshotRecorderConfig(1, 1, 1));
        assertTrue(logged(Log.WARN, "Failed to propagate configuration change to Flutter"));
    }

    @Test public void deliversTypeface() {
        List<Typeface> loaded = new ArrayList<>();
        run((fonts.TypefaceCallback) loaded::add, 21, Typeface.MONOSPACE);
        assertEquals(List.of(Typeface.MONOSPACE), loaded);
    }
}
