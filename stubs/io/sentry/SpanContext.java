// Stand-in for the crash-report SDK's span context (io.sentry.SpanContext): only the members this app calls.
package io.sentry;

import io.sentry.protocol.SentryId;

public class SpanContext {
    public final SentryId traceId;
    public final SpanId spanId;

    public SpanContext(SentryId traceId, SpanId spanId) { this.traceId = traceId; this.spanId = spanId; }
}
