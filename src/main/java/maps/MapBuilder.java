package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.KeyValuePair;

/** Builds maps from pairs. */
public final class MapBuilder {
    /** A map holding the pairs in their given order. */
    public static Map<Object, Object> fromPairs(KeyValuePair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
