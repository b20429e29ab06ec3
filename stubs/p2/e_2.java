// Stand-in for the data encoders library's JSON writer: writes values as JSON through the encoders it is given.
package p2;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import n2.c_2;

@SuppressWarnings("unchecked")
public final class e_2 {
    public final JsonWriter b;
    private final Map<Class<?>, c_2<?>> h;
    private final Map<Class<?>, c_2<?>> i;
    private final c_2<Object> j;
    private final boolean k;

    public e_2(Writer writer, Map<Class<?>, c_2<?>> h, Map<Class<?>, c_2<?>> i, c_2<Object> j, boolean k) {
        b = new JsonWriter(writer); this.h = h; this.i = i; this.j = j; this.k = k;
    }

    public e_2 e(Object value) throws IOException {
        if (value == null) b.nullValue();
        else if (value instanceof Number) b.value((Number) value);
        else if (value instanceof Boolean) b.value((Boolean) value);
        else if (value instanceof String) b.value((String) value);
        else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) e(item);
            b.endArray();
        } else if (h.containsKey(value.getClass())) {
            b.beginObject();
            ((c_2<Object>) h.get(value.getClass())).a(value, this);
            b.endObject();
        } else if (i.containsKey(value.getClass())) ((c_2<Object>) i.get(value.getClass())).a(value, this);
        else j.a(value, this);
        return this;
    }

    public e_2 f(String name, Object value) throws IOException {
        if (value != null || !k) { b.name(name); e(value); }
        return this;
    }

    public void g() throws IOException { b.flush(); }
}
