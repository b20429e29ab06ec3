// Stand-in for the in_app_purchase plugin's Dart callback API (pigeon, io.flutter.plugins.inapppurchase.InAppPurchaseCallbackApi): its messenger and its codec, which writes
// the plugin's messages as lists of their fields.
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.codec.JsonMessageCodec;
import json.codec.MessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class InAppPurchaseCallbackApi {
    /**
     * Encodes messages as JSON, where pigeon's generated codec writes Flutter's binary standard
     * message format.
     */
    public static Lazy<Object> codec = LazyKt.lazy(() -> new MessageCodec() {
        @Override
        public ByteBuffer encodeMessage(Object message) { return JsonMessageCodec.INSTANCE.encodeMessage(fields(message)); }

        @Override
        public Object decodeMessage(ByteBuffer message) { return JsonMessageCodec.INSTANCE.decodeMessage(message); }
    });
    public final BinaryMessenger binaryMessenger;

    public InAppPurchaseCallbackApi(BinaryMessenger binaryMessenger) { this.binaryMessenger = binaryMessenger; }

    static Object fields(Object value) {
        if (value instanceof PlatformUserChoiceDetails) return Arrays.asList(((PlatformUserChoiceDetails) value).originalExternalTransactionId, ((PlatformUserChoiceDetails) value).externalTransactionToken, fields(((PlatformUserChoiceDetails) value).products));
        // The product type goes out as its name, where pigeon's codec sends the enum's raw
        // integer.
        if (value instanceof PlatformUserChoiceProduct) return Arrays.asList(((PlatformUserChoiceProduct) value).id, ((PlatformUserChoiceProduct) value).offerToken, ((PlatformUserChoiceProduct) value).type.name());
        if (!(value instanceof List)) return value;
        List<Object> list = new ArrayList<>();
        for (Object item : (List<?>) value) list.add(fields(item));
        return list;
    }
}
