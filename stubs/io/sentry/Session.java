// Stand-in for the crash-report SDK's session (io.sentry): only the member this app reads.
package io.sentry;

import java.util.Date;

public final class Session {
    public Date started;
}
