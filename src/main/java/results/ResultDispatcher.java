package results;

/** Hands a result to its callback. */
public final class ResultDispatcher {
    public static void dispatch(Object value, ResultCallback callback) {
        callback.onResult(value);
    }
}
