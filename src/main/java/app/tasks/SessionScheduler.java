package app.tasks;

import android.os.Handler;

/** Runs scheduled session actions on a handler's thread, in order. */
public final class SessionScheduler {
    public final Handler handler;

    public SessionScheduler(Handler handler) {
        this.handler = handler;
    }

    public boolean schedule(ScheduledAction action) {
        return handler.post(action);
    }
}
