package app.tasks;

/** Receives the sessions whose actions have run. */
public interface EventSink {
    void onSession(SessionHolder holder);
}
