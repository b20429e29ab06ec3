// Stand-in for the event transport's batched log request (com.google.android.datatransport.cct.internal.BatchedLogRequest): the log requests it carries.
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class BatchedLogRequest {
    public final List<?> logRequests;

    public BatchedLogRequest(List<?> logRequests) { this.logRequests = logRequests; }
}
