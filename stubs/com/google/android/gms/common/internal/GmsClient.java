// Stand-in for a Play services client (com.google.android.gms.common.internal.GmsClient): records what it is asked of its service broker; refuses when told the service refuses.
package com.google.android.gms.common.internal;

import java.util.ArrayList;
import java.util.Set;

import support.AccountAccessor;

public class GmsClient {
  public boolean requiresSignIn;
  public Set<?> scopes;
  public SecurityException refusal;
  public final ArrayList<Object[]> requests = new ArrayList<>();
  public String disconnectReason;

  public boolean requiresSignIn() { return requiresSignIn; }

  public void getRemoteService(AccountAccessor accessor, Set<?> scopes) {
    if (refusal != null) throw refusal;
    requests.add(new Object[] {accessor, scopes});
  }

  public void disconnect(String reason) { disconnectReason = reason; }
}
