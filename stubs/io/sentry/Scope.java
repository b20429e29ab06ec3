// Stand-in for the crash-report SDK's scope (io.sentry): only the members this app calls.
package io.sentry;

import io.sentry.protocol.SentryId;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Scope implements IScope {
    public interface IWithPropagationContext { void accept(PropagationContext propagationContext); }
    public interface IWithTransaction { void accept(ITransaction transaction); }

    public Session session;
    public String screen;
    /**
     * This queue is unbounded, while the SDK's scope keeps at most maxBreadcrumbs and drops the
     * oldest.
     */
    private final Queue<Breadcrumb> breadcrumbs = new ConcurrentLinkedQueue<>();
    private PropagationContext propagationContext = new PropagationContext();
    private ITransaction transaction;
    private SentryId replayId = SentryId.EMPTY_ID;

    @Override public void setPropagationContext(PropagationContext propagationContext) { this.propagationContext = propagationContext; }
    @Override public PropagationContext getPropagationContext() { return propagationContext; }
    @Override public PropagationContext withPropagationContext(IWithPropagationContext callback) { callback.accept(propagationContext); return propagationContext; }
    /**
     * The callback runs without the lock the SDK's scope holds around it.
     */
    @Override public void withTransaction(IWithTransaction callback) { callback.accept(transaction); }
    @Override public void setTransaction(ITransaction transaction) { this.transaction = transaction; }
    @Override public ITransaction getTransaction() { return transaction; }
    @Override public Session getSession() { return session; }
    @Override public Queue<Breadcrumb> getBreadcrumbs() { return breadcrumbs; }
    @Override public void setReplayId(SentryId replayId) { this.replayId = replayId; }
    @Override public SentryId getReplayId() { return replayId; }
    @Override public String getScreen() { return screen; }
}
