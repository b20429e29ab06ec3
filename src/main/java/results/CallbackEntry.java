package results;

/** The callback registered for a key. */
public class CallbackEntry {
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
