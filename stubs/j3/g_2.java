// Stand-in for the billing plugin's Dart callback API (pigeon): its messenger and codec.
package j3;

import io.flutter.plugin.common.BinaryMessenger;
import json.codec.JsonMessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class g_2 {
    public static Lazy<Object> b = LazyKt.lazy(() -> JsonMessageCodec.INSTANCE);
    public final BinaryMessenger a;

    public g_2(BinaryMessenger a) { this.a = a; }
}
