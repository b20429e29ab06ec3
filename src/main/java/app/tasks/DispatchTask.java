/*
 * Runs one action per mode value, casting first and second to the types that mode expects, so a
 * caller must pair each mode with matching objects or run() throws ClassCastException. Modes 0 to
 * 22 have their own cases and every other value falls to default. The actions cover
 * error-reporting SDK upkeep (scheduling, close and flush, shutdown hooks, spans), the
 * shake-to-feedback dialog, frame-metric setup, copying trace, breadcrumb and user data to the
 * native scope, replay capture, finishing a scheduled job, a typeface callback, and success or
 * error replies on a Flutter method channel.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Choreographer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.ISentryExecutorService;
import io.sentry.ISpan;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.SentryShakeDetector;
import io.sentry.android.core.SentryUserFeedbackDialog;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.core.AppState;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.SpanContext;
import io.sentry.Scopes;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.User;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several deferred actions, selected by {@code mode}, on the two stored objects.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 22 select a case in run(); any other value, including negatives, sends the error
     * reply in default.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * General constructor: the caller picks the mode and must pass first and second in the types
     * that case casts them to.
     */
    public DispatchTask(Object holder, int mode, Object second) {
        this.mode = mode;
        this.first = holder;
        this.second = second;
    }

    /**
     * Fixes mode 4, so run() finishes the full-display span using the two spans.
     */
    public DispatchTask(ActivityLifecycleIntegration integration, ISpan first, ISpan second) {
        this.mode = 4;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // Both are declared before the switch: case 7 tests dialog after a failure, and case 12
        // passes serializedData to native code as null when the data is empty or cannot be
        // serialized.
        SentryUserFeedbackDialog dialog = null;
        String serializedData = null;
        switch (mode) {
            case 0:
                SessionHolder holder = (SessionHolder) this.first;
                EventSink sink = (EventSink) this.second;
                // The sink and holder are wrapped in a ScheduledAction and handed to the holder's
                // scheduler, so the real work happens later, not on this call.
                holder.scheduler.schedule(new ScheduledAction(sink, holder));
                return;

            case 1:
                Scopes client = (Scopes) this.first;
                ((ISentryExecutorService) this.second).close(client.getOptions().getShutdownTimeoutMillis());
                return;

            case 2:
                ((IScopes) this.first).flush(((SentryOptions) this.second).getFlushTimeoutMillis());
                return;

            case 3:
                ShutdownHookIntegration integration = (ShutdownHookIntegration) this.first;
                SentryOptions options = (SentryOptions) this.second;
                // The hook is added before the debug log and the SDK-version entry; if
                // addShutdownHook throws, neither of those runs.
                integration.runtime.addShutdownHook(integration.thread);
                options.getLogger().log(SentryLevel.DEBUG, "ShutdownHookIntegration installed.");
                io.sentry.util.IntegrationUtils.addIntegrationToSdkVersion("ShutdownHook");
                return;

            case 4:
                ActivityLifecycleIntegration.finishFullDisplaySpan((ISpan) this.first, (ISpan) this.second);
                return;

            case 5:
                ((AppState) this.first).addObserverInternal((ILogger) this.second);
                return;

            case 6:
                FeedbackShakeIntegration feedback = (FeedbackShakeIntegration) this.first;
                SentryAndroidOptions androidOptions = (SentryAndroidOptions) this.second;
                // These are read before taking the lock, so only the assignment and init() run
                // while holding the sensor's monitor.
                SentryShakeDetector sensor = feedback.shakeDetector;
                Application application = feedback.application;
                ILogger logger = androidOptions.getLogger();
                // The logger and the init(application) call are made under one lock on the sensor, so
                // code that locks the same object sees both together.
                synchronized (sensor) {
                    sensor.logger = logger;
                    sensor.init(application);
                }
                return;

            case 7:
                FeedbackShakeIntegration shakeIntegration = (FeedbackShakeIntegration) this.first;
                Activity activity = (Activity) this.second;
                // The dialog is shown only while active is set, isDialogShowing(activity) is false and the activity
                // is alive. Otherwise the task does nothing.
                if (shakeIntegration.active && !shakeIntegration.isDialogShowing(activity) && !activity.isFinishing() && !activity.isDestroyed()) {
                    Throwable failure;
                    // If building the dialog fails, the break leaves dialog null and forgetDialog() is
                    // skipped. If show() fails, dialog is set and is passed to forgetDialog() first. Both
                    // failures are logged at ERROR.
                    attempt: {
                        try {
                            // A null dialog configuration throws here, and the catch below records
                            // it as the failure without building a dialog.
                            Objects.requireNonNull(shakeIntegration.dialogConfiguration);
                            dialog = new SentryUserFeedbackDialog(activity, null, null);
                        } catch (Throwable error) {
                            failure = error;
                            break attempt;
                        }
                        try {
                            // A successful show() returns straight away, skipping the cleanup and
                            // error log after the block.
                            dialog.show();
                            return;
                        } catch (Throwable error) {
                            failure = error;
                        }
                    }
                    if (dialog != null) {
                        shakeIntegration.forgetDialog(dialog);
                    }
                    shakeIntegration.options.getLogger().log(SentryLevel.ERROR, "Failed to show feedback dialog on shake.", failure);
                    return;
                } else {
                    return;
                }
                
            case 8:
                SentryUserFeedbackDialog shownDialog = (SentryUserFeedbackDialog) this.first;
                Activity dialogActivity = (Activity) this.second;
                // Checks only that the activity is alive; unlike case 7 it does not look at active
                // or whether a dialog is already showing.
                if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
                    shownDialog.show();
                    return;
                }
                return;
                
            case 9:
                AnrProfilingIntegration anrProfiling = (AnrProfilingIntegration) this.first;
                io.sentry.android.core.anr.AnrProfileManager profileManager = (io.sentry.android.core.anr.AnrProfileManager) this.second;
                // A null manager is skipped. Only IOException is caught, and its log line leaves
                // out the exception; other exceptions from close() propagate.
                if (profileManager != null) {
                    try {
                        profileManager.close();
                    } catch (IOException e) {
                        anrProfiling.logger.log(SentryLevel.WARNING, "Failed to close AnrProfileManager");
                    }
                }
                return;
                
            case 10:
                SentryFrameMetricsCollector collector = (SentryFrameMetricsCollector) this.first;
                ILogger collectorLogger = (ILogger) this.second;
                // The two lookups are independent. If getting the Choreographer fails, choreographer keeps its
                // old value and the field lookup still runs.
                try {
                    Choreographer choreographer = Choreographer.getInstance();
                    collector.choreographer = choreographer;
                } catch (Throwable error) {
                    collectorLogger.log(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        error);
                }
                try {
                    // The field is stored before setAccessible(true), so if that call throws, the
                    // collector keeps a field that was never made accessible, and the exception
                    // propagates since only NoSuchFieldException is caught.
                    Field field = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
                    collector.choreographerLastFrameTimeField = field;
                    field.setAccessible(true);
                    return;
                } catch (NoSuchFieldException e) {
                    collectorLogger.log(SentryLevel.ERROR, "Unable to get the frame timestamp from the choreographer: ", e);
                    return;
                }
                
            case 11:
                io.sentry.android.ndk.NdkScopeObserver ndkBridge = (io.sentry.android.ndk.NdkScopeObserver) this.first;
                SpanContext spanContext = (SpanContext) this.second;
                NativeScope nativeScope = ndkBridge.nativeScope;
                // Both IDs are turned into strings for the static native call; nativeScope is only
                // null-checked, and a missing scope throws NullPointerException before any native
                // call.
                String traceId = spanContext.traceId.toString();
                String spanId = spanContext.spanId.toString();
                Objects.requireNonNull(nativeScope);
                NativeScope.nativeSetTrace(traceId, spanId);
                return;
                
            case 12:
                io.sentry.android.ndk.NdkScopeObserver breadcrumbObserver = (io.sentry.android.ndk.NdkScopeObserver) this.first;
                Breadcrumb breadcrumb = (Breadcrumb) this.second;
                SentryOptions ndkOptions = breadcrumbObserver.options;
                SentryLevel level = breadcrumb.getLevel();
                // Locale.ROOT keeps the lower-casing free of locale rules, e.g. WARNING becomes
                // "warning" on any device; a missing level is passed on as null.
                String levelName = level != null ? level.name().toLowerCase(Locale.ROOT) : null;
                String timestamp = dates.TimestampFormat.format(breadcrumb.getTimestamp());
                try {
                    Map data = breadcrumb.getData();
                    // An empty map leaves serializedData null. A null map throws inside the try
                    // and, like a serializer failure, is logged as not serializable while the
                    // breadcrumb is still sent.
                    if (!data.isEmpty()) {
                        serializedData = ndkOptions.getSerializer().serialize(data);
                    }
                } catch (Throwable error) {
                    ndkOptions.getLogger().log(SentryLevel.ERROR, error, "Breadcrumb data is not serializable.");
                }
                NativeScope scopeBridge = breadcrumbObserver.nativeScope;
                String message = breadcrumb.getMessage();
                String category = breadcrumb.getCategory();
                String type = breadcrumb.getType();
                Objects.requireNonNull(scopeBridge);
                NativeScope.nativeAddBreadcrumb(
                    levelName,
                    message,
                    category,
                    type,
                    timestamp,
                    serializedData);
                return;
                
            case 13:
                io.sentry.android.ndk.NdkScopeObserver userBridge = (io.sentry.android.ndk.NdkScopeObserver) this.first;
                User user = (User) this.second;
                NativeScope userScope = userBridge.nativeScope;
                // A null user clears the native user; otherwise all four fields are passed, any of
                // which may be null.
                if (user == null) {
                    Objects.requireNonNull(userScope);
                    NativeScope.nativeRemoveUser();
                } else {
                    String userId = user.getId();
                    String userEmail = user.getEmail();
                    String userIp = user.getIpAddress();
                    String username = user.getUsername();
                    Objects.requireNonNull(userScope);
                    NativeScope.nativeSetUser(userId, userEmail, userIp, username);
                }
                return;
                
            case 14:
                ReplayIntegration.releaseLatch((ReplayIntegration) this.first, (CountDownLatch) this.second);
                return;
                
            case 15:
                ((io.sentry.android.replay.capture.BaseCaptureStrategy) this.first).setSegmentTimestamp((Date) this.second);
                return;
                
            case 16:
                File replayFile = (File) this.first;
                io.sentry.android.replay.capture.BaseCaptureStrategy replayCapture = (io.sentry.android.replay.capture.BufferCaptureStrategy) this.second;
                // The file handling runs before setCurrentSegment(-1) on the capture.
                io.sentry.util.FileUtils.deleteRecursively(replayFile);
                // The segment is set to -1 only after deleteRecursively returns; if the delete
                // throws, the segment is left unchanged.
                replayCapture.setCurrentSegment(-1);
                return;
                
            case 17:
                io.sentry.android.replay.PreviousReplayFinalizer task = (io.sentry.android.replay.PreviousReplayFinalizer) this.first;
                SentryOptions replayOptions = (SentryOptions) this.second;
                try {
                    // Catching Throwable keeps a failing finalizer from escaping onto the
                    // executing thread; the failure is only logged at ERROR.
                    task.run();
                } catch (Throwable error) {
                    replayOptions.getLogger()
                        .log(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", error);
                }
                return;
                
            case 18:
                Runnable runnable = (Runnable) this.first;
                ReplayExecutorService executorService = (ReplayExecutorService) this.second;
                try {
                    // Every failure of the wrapped runnable is caught and logged, so the
                    // executor's thread never sees it.
                    runnable.run();
                } catch (Throwable error) {
                    // The task name is added only for NamedTask runnables. Otherwise the message ends in
                    // "Failed to execute task ".
                    executorService.options.getLogger()
                        .log(
                            SentryLevel.ERROR,
                            "Failed to execute task "
                                .concat(runnable instanceof io.sentry.android.replay.util.NamedTask ? ((io.sentry.android.replay.util.NamedTask) runnable).name : ""),
                            error);
                }
                return;
                
            case 19:
                io.sentry.flutter.SentryFlutterReplayRecorder replayRecorder = (io.sentry.flutter.SentryFlutterReplayRecorder) this.first;
                ScreenshotRecorderConfig screenshotConfig = (ScreenshotRecorderConfig) this.second;
                try {
                    // Only Exception is caught, so Errors propagate. The warning goes to the
                    // Android log under the tag "Sentry", not through the SDK logger.
                    replayRecorder.callbacks.replayConfigChanged(
                        screenshotConfig.getRecordingWidth(),
                        screenshotConfig.getRecordingHeight(),
                        screenshotConfig.getFrameRate());
                } catch (Exception e) {
                    Log.w("Sentry", "Failed to propagate configuration change to Flutter", e);
                }
                return;
                
            case 20:
                JobInfoSchedulerService schedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false tells the job scheduler the job is done and does not need
                // rescheduling.
                schedulerService.jobFinished(jobParameters, false);
                return;
                
            case 21:
                ((fonts.TypefaceCallback) this.first).onTypefaceLoaded((Typeface) this.second);
                return;
                
            case 22:
                MethodChannel.Result reply = (MethodChannel.Result) this.first;
                integrity.TokenResult tokenResult = (integrity.TokenResult) this.second;
                // Replies with a two-entry map: "kind" is "play" and "token" is the result's token.
                reply.success(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("kind", "play"), new kotlin.Pair("token", tokenResult.token)));
                return;
                
            default:
                MethodChannel.Result errorReply = (MethodChannel.Result) this.first;
                Exception exception = (Exception) this.second;
                // Uses the fixed code "attest_failed" and the exception's message, which may be
                // null, with no details object.
                errorReply.error("attest_failed", exception.getMessage(), null);
                return;
        }
    }
}
