package billing.client;

/** Takes a value handed over later. */
public interface ValueConsumer {
    void accept(Object value);
}
