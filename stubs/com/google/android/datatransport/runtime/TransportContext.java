// Stand-in for the event transport's transport context (com.google.android.datatransport.runtime.TransportContext): only its builder, which builds the app's DeliveryContext.
package com.google.android.datatransport.runtime;

import transport.DeliveryContext;

public abstract class TransportContext {
  public static class Builder {
    public Object extras;
    public Object priority;
    public String backendName;

    public Builder setBackendName(String backendName) {
      this.backendName = backendName;
      return this;
    }

    public DeliveryContext build() { return new DeliveryContext(backendName, priority, (byte[]) extras); }
  }
}
