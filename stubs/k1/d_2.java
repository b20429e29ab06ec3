// Stand-in for the event transport's data encoder (the com.google.firebase.encoders.DataEncoder that JsonDataEncoderBuilder builds): holds the encoder configuration.
package k1;

public final class d_2 {
    public final Object config;

    public d_2(Object config) { this.config = config; }
}
