// Stand-in for the data encoders library's object encoder (com.google.firebase.encoders.ObjectEncoder): writes one value's fields.
package com.google.firebase.encoders;

import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;
import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(T value, JsonValueObjectEncoderContext context) throws IOException;
}
