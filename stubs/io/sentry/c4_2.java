// Stand-in for the crash-report SDK's propagation context (io.sentry): only the members this app calls.
package io.sentry;

import io.sentry.protocol.SentryId;

public class c4_2 {
    public final SentryId h;
    public final SpanId i;

    public c4_2(SentryId traceId, SpanId spanId) { h = traceId; i = spanId; }
}
