// Stand-in for the data encoders library's JSON encoder configuration (com.google.firebase.encoders.json.JsonDataEncoderBuilder): object encoders, value encoders, fallback, null handling.
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.HashMap;
import java.util.Map;

public final class JsonDataEncoderBuilder {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ObjectEncoder<?>> valueEncoders = new HashMap<>();
    public final ObjectEncoder<Object> fallbackEncoder = (value, context) -> { throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName()); };
    public boolean ignoreNullValues;
}
