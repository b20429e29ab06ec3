// Stand-in for the crash-report SDK's user (io.sentry.protocol): only the members this app calls.
package io.sentry.protocol;

public class User {
    public String id;
    public String email;
    public String ipAddress;
    public String username;

    public String getId() { return id; }

    public String getEmail() { return email; }

    public String getIpAddress() { return ipAddress; }

    public String getUsername() { return username; }
}
