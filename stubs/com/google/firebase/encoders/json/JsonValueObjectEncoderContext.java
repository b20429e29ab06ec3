// Stand-in for the data encoders library's JSON writer (com.google.firebase.encoders.json.JsonValueObjectEncoderContext): writes values as JSON through the encoders it is given.
package com.google.firebase.encoders.json;

import android.util.JsonWriter;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class JsonValueObjectEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ObjectEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonValueObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ObjectEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer); this.objectEncoders = objectEncoders; this.valueEncoders = valueEncoders; this.fallbackEncoder = fallbackEncoder; this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Unlike the library's JSON writer, this stub has no case for Maps or arrays, including byte[]
     * written as Base64. Such values go instead to the registered encoders or to the fallback
     * encoder.
     */
    public JsonValueObjectEncoderContext add(Object value) throws IOException {
        if (value == null) jsonWriter.nullValue();
        else if (value instanceof Number) jsonWriter.value((Number) value);
        else if (value instanceof Boolean) jsonWriter.value((Boolean) value);
        else if (value instanceof String) jsonWriter.value((String) value);
        else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) add(item);
            jsonWriter.endArray();
        } else if (objectEncoders.containsKey(value.getClass())) {
            jsonWriter.beginObject();
            ((ObjectEncoder<Object>) objectEncoders.get(value.getClass())).encode(value, this);
            jsonWriter.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) ((ObjectEncoder<Object>) valueEncoders.get(value.getClass())).encode(value, this);
        else fallbackEncoder.encode(value, this);
        return this;
    }

    public JsonValueObjectEncoderContext add(String name, Object value) throws IOException {
        if (value != null || !ignoreNullValues) { jsonWriter.name(name); add(value); }
        return this;
    }

    public void close() throws IOException { jsonWriter.flush(); }
}
