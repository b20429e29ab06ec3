// Stand-in for the crash-report SDK's propagation context setter (io.sentry): applies the captured context to the scope.
package io.sentry;

public final class e2_2 implements Scope.IWithPropagationContext {
    private final IScope scope;
    private final PropagationContext captured;

    public e2_2(IScope scope, PropagationContext captured, int mode) { this.scope = scope; this.captured = captured; }

    @Override public void accept(PropagationContext current) { scope.setPropagationContext(captured); }
}
