package app.tasks;

/** Hands a holder's session to a sink when the scheduler runs it. */
public final class ScheduledAction implements Runnable {
    public final EventSink sink;
    public final SessionHolder holder;

    public ScheduledAction(EventSink sink, SessionHolder holder) {
        this.sink = sink;
        this.holder = holder;
    }

    @Override
    public void run() {
        sink.onSession(holder);
    }
}
