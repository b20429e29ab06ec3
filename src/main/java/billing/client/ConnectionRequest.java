package billing.client;

/** An API client's pending connection: its broker, manager and key, and the scopes to ask for. */
public class ConnectionRequest {
    public Object client;
    public Object manager;
    public Object apiKey;
    public boolean connected;
    public Object accountAccessor;
    public Object scopes;
}
