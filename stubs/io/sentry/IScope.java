// Stand-in for the crash-report SDK's scope interface (io.sentry): only the members this app calls.
package io.sentry;

import io.sentry.protocol.SentryId;
import java.util.Queue;

public interface IScope {
    void setPropagationContext(PropagationContext propagationContext);
    PropagationContext getPropagationContext();
    PropagationContext withPropagationContext(Scope.IWithPropagationContext callback);
    void withTransaction(Scope.IWithTransaction callback);
    void setTransaction(ITransaction transaction);
    ITransaction getTransaction();
    Session getSession();
    Queue<Breadcrumb> getBreadcrumbs();
    void setReplayId(SentryId replayId);
    SentryId getReplayId();
    String getScreen();
}
