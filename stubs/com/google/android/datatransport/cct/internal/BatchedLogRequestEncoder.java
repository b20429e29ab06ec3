// Stand-in for the event transport's batched log request encoder (com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder.BatchedLogRequestEncoder): writes the log requests.
package com.google.android.datatransport.cct.internal;

import java.io.IOException;

public final class BatchedLogRequestEncoder implements com.google.firebase.encoders.ObjectEncoder<BatchedLogRequest> {
    @Override public void encode(BatchedLogRequest request, com.google.firebase.encoders.json.JsonValueObjectEncoderContext context) throws IOException { context.add("logRequest", request.logRequests); }
}
