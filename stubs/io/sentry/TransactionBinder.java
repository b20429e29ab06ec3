// Stand-in for the crash-report SDK's scope callback (io.sentry) that binds a transaction to a scope without one.
package io.sentry;

public final class TransactionBinder implements Scope.IWithTransaction {
  public final Object source;
  public final int kind;
  public final Object scope;

  public TransactionBinder(Object source, int kind, Object scope) {
    this.source = source;
    this.kind = kind;
    this.scope = scope;
  }

  /** Binds the transaction (kind 2) or the gesture listener's UI transaction (kind 5) when the scope has none. */
  @Override
  public void accept(ITransaction current) {
    if (current == null) ((IScope) scope).setTransaction(kind == 2 ? (ITransaction) source : ((io.sentry.android.core.internal.gestures.SentryGestureListener) source).activeTransaction);
  }
}
