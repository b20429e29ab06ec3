package billing.client;

import app.dispatch.ResultBuilder;

/** A billing response code with its debug message. */
public record BillingResult(int responseCode, String debugMessage) {
    public static ResultBuilder newBuilder() {
        return new ResultBuilder();
    }
}
