// Stand-in for the crash-report SDK's trace propagation context (io.sentry): each one is a fresh context.
package io.sentry;

public final class PropagationContext {
}
