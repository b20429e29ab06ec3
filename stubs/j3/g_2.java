// Stand-in for the billing plugin's Dart callback API (pigeon): its messenger and its codec, which writes
// the plugin's messages as lists of their fields.
package j3;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.codec.JsonMessageCodec;
import json.codec.MessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class g_2 {
    public static Lazy<Object> b = LazyKt.lazy(() -> new MessageCodec() {
        @Override
        public ByteBuffer encodeMessage(Object message) { return JsonMessageCodec.INSTANCE.encodeMessage(fields(message)); }

        @Override
        public Object decodeMessage(ByteBuffer message) { return JsonMessageCodec.INSTANCE.decodeMessage(message); }
    });
    public final BinaryMessenger a;

    public g_2(BinaryMessenger a) { this.a = a; }

    static Object fields(Object value) {
        if (value instanceof n0_2) return Arrays.asList(((n0_2) value).a, ((n0_2) value).b, fields(((n0_2) value).c));
        if (value instanceof o0_2) return Arrays.asList(((o0_2) value).a, ((o0_2) value).b, ((o0_2) value).c.name());
        if (!(value instanceof List)) return value;
        List<Object> list = new ArrayList<>();
        for (Object item : (List<?>) value) list.add(fields(item));
        return list;
    }
}
