// Stand-in for the crash-report SDK's serializer interface (io.sentry): only the members this app calls.
package io.sentry;

import java.util.Map;

public interface ISerializer {
    String serialize(Map data) throws Exception;
}
