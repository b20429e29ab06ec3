package core;

/** The value of an attempt that failed, holding its exception. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
