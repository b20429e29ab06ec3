package app.tasks;

/** Holds a session and the scheduler its actions run on. */
public final class SessionHolder {
    /** Number of holders created. */
    public static int count;
    public final SessionScheduler scheduler;

    public SessionHolder(SessionScheduler scheduler) {
        this.scheduler = scheduler;
        count++;
    }
}
