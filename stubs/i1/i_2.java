// Stand-in for the event transport's batched log request (com.google.android.datatransport.cct.internal.BatchedLogRequest): the log requests it carries.
package i1;

import java.util.List;

public final class i_2 {
    public final List<?> logRequests;

    public i_2(List<?> logRequests) { this.logRequests = logRequests; }
}
