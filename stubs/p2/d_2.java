// Stand-in for the data encoders library's JSON encoder configuration: object encoders, value encoders, fallback, null handling.
package p2;

import java.util.HashMap;
import java.util.Map;
import n2.b_2;
import n2.c_2;

public final class d_2 {
    public final Map<Class<?>, c_2<?>> a = new HashMap<>();
    public final Map<Class<?>, c_2<?>> b = new HashMap<>();
    public final c_2<Object> c = (value, context) -> { throw new b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName()); };
    public boolean d;
}
