package adapters;

/** Wraps the callback that a task's success result is handed to. */
public final class SuccessAdapter {
    public final int kind;
    public final Object callback;

    public SuccessAdapter(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
