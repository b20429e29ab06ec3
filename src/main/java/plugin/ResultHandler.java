package plugin;

/** Receives a task's result. */
public interface ResultHandler {
    Object invoke(Object result);
}
