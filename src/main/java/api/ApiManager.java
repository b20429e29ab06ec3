package api;

import java.util.HashMap;
import java.util.Map;

/** The API clients by key. */
public class ApiManager {
    public final Map<ApiKey, ApiClient> clients = new HashMap<>();
}
