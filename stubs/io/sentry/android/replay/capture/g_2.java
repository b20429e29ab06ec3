// Stand-in for the crash-report SDK's buffer replay capture strategy (io.sentry.android.replay.capture): only the members this app calls.
package io.sentry.android.replay.capture;

public class g_2 extends BaseCaptureStrategy {}
