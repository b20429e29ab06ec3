package context;

/** The context of a task that carries none. */
public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
}
