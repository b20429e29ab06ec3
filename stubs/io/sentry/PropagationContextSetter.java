// Stand-in for the crash-report SDK's propagation context setter (io.sentry, a callback handed to IScope.withPropagationContext): applies the captured context to the scope.
package io.sentry;

public final class PropagationContextSetter implements Scope.IWithPropagationContext {
    private final IScope scope;
    private final PropagationContext captured;

    public PropagationContextSetter(IScope scope, PropagationContext captured, int mode) { this.scope = scope; this.captured = captured; }

    @Override public void accept(PropagationContext current) { scope.setPropagationContext(captured); }
}
