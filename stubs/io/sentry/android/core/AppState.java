// Stand-in for the crash-report SDK's app-state tracker (io.sentry.android.core.AppState): only the members this app calls.
package io.sentry.android.core;

import io.sentry.ILogger;

public class AppState {
    public static final AppState instance = new AppState();
    public Boolean inBackground;
    public ILogger logger;

    public void addObserverInternal(ILogger logger) { this.logger = logger; }
}
