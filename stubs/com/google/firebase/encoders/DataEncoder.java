// Stand-in for the data encoders library's data encoder (com.google.firebase.encoders.DataEncoder, as JsonDataEncoderBuilder builds it): holds the encoder configuration.
package com.google.firebase.encoders;

public final class DataEncoder {
    public final Object config;

    public DataEncoder(Object config) { this.config = config; }
}
