// Stand-in for the crash-report SDK's buffer replay capture strategy (io.sentry.android.replay.capture.BufferCaptureStrategy): only the members this app calls.
package io.sentry.android.replay.capture;

public class BufferCaptureStrategy extends BaseCaptureStrategy {}
