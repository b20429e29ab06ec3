package api;

/** Names an API a client is registered for. */
public final class ApiKey {
}
