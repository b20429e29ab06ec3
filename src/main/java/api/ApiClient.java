package api;

import connection.ConnectionStatus;

/** A client of a Play services API; keeps the status its connection failed with. */
public class ApiClient {
    public ConnectionStatus failure;

    public void onConnectionFailed(ConnectionStatus status, Exception cause) {
        failure = status;
    }
}
