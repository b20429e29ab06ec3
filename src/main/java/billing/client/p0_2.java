package billing.client;

/** Hears whether the framework handled a key event. */
public interface p0_2 {
    void a(boolean handled);
}
