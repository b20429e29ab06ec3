package app.tasks;

/** Holds a session and the scheduler its actions run on. */
public final class SessionHolder {
    public final SessionScheduler scheduler;

    public SessionHolder(SessionScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
