// Stand-in for the crash-report SDK's Android options (io.sentry.android.core): only the members this app calls.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public class SentryAndroidOptions extends SentryOptions {}
