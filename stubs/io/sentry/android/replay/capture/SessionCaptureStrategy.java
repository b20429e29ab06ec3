// Stand-in for the crash-report SDK's session replay capture strategy (io.sentry.android.replay.capture.SessionCaptureStrategy): the base strategy's members.
package io.sentry.android.replay.capture;

public final class SessionCaptureStrategy extends BaseCaptureStrategy {}
