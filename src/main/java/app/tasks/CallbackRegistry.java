package app.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Result callbacks by request index and key, with results waiting for a callback. */
public final class CallbackRegistry {
    public final Map<Integer, String> keys = new HashMap<>();
    public final Map<String, results.CallbackEntry> entries = new HashMap<>();
    public final Map<String, Object> pending = new HashMap<>();
    public final Map<String, Object> resolved = new HashMap<>();
    public final ArrayList<String> active = new ArrayList<>();
}
