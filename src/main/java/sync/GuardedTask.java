package sync;

/** Work run inside the store's guard. */
public interface GuardedTask {
    Object execute();
}
