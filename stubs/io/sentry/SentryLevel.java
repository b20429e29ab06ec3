// Stand-in for the crash-report SDK's event level (io.sentry): only the members this app calls.
package io.sentry;

public enum SentryLevel { DEBUG, INFO, WARNING, ERROR }
