package core;

/** Reads an attempt's outcome. */
public final class ResultKt {
    /** The exception of a Failure; null for any other value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
