package transport;

import com.google.android.datatransport.runtime.TransportContext;

/** Where a batch of events goes: backend, priority and extras. */
public record DeliveryContext(String backendName, Object priority, byte[] extras) {
    public static TransportContext.Builder builder() {
        return new TransportContext.Builder();
    }
}
