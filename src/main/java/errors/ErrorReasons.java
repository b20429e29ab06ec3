package errors;

/** Turns the service's internal error reason into the reason code logged. */
public final class ErrorReasons {
    public static int toResponseCode(int reasonId) {
        return reasonId;
    }
}
