package transport;

import androidx.lifecycle.x0_2;

/** Where a batch of events goes: backend, priority and extras. */
public record DeliveryContext(String backendName, Object priority, byte[] extras) {
    public static x0_2 builder() {
        return new x0_2();
    }
}
