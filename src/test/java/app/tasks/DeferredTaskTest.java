/*
 * Exercises DeferredTask in two roles under Robolectric. In the first, it resolves an integer key
 * through a CallbackRegistry's keys, entries, active, pending and resolved collections, which the
 * test fills and inspects directly. In the second, it reports a system UI visibility change to
 * Dart through a PlatformPlugin, and the test checks this by decoding the messages the
 * DartExecutor recorded as sent.
 */
package app.tasks;

import static org.junit.Assert.*;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.*;
import io.flutter.plugin.platform.*;
import java.nio.ByteBuffer;
import java.util.*;
import json.codec.JsonMethodCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import results.CallbackEntry;

@RunWith(RobolectricTestRunner.class)
public class DeferredTaskTest {
    @Test public void resolvesRegistryEntry() {
        CallbackRegistry registry = new CallbackRegistry();
        List<Object> results = new ArrayList<>();
        registry.keys.put(1, "pick");
        registry.entries.put("pick", new CallbackEntry(results::add));
        registry.active.add("pick");
        DeferredTask task = new DeferredTask(registry, 1, null);
        task.run();
        // The second run must not deliver again: results still holds one null, so the entry fired
        // once and was taken out of active.
        task.run();
        assertEquals(Collections.singletonList(null), results);
        assertFalse(registry.active.contains("pick"));
        registry.keys.put(2, "later");
        registry.pending.put("later", "request");
        new DeferredTask(registry, 2, null).run();
        assertFalse(registry.pending.containsKey("later"));
        assertTrue(registry.resolved.containsKey("later"));
        // Key 3 was never put in keys, so this run must leave resolved at the single entry added
        // for key 2.
        new DeferredTask(registry, 3, null).run();
        assertEquals(1, registry.resolved.size());
    }

    @Test public void reportsSystemUiVisibility() {
        DartExecutor dart = new DartExecutor();
        PlatformPlugin controller = new PlatformPlugin(new PlatformChannel(new MethodChannelHolder(new MethodChannel(dart, "flutter/platform"), null, 0, false)));
        new DeferredTask(controller, 3).run();
        new DeferredTask(controller, 6).run();
        for (int i = 0; i < 2; i++) {
            MethodCall call = JsonMethodCodec.INSTANCE.decodeMethodCall((ByteBuffer) dart.sentToDart.get(i)[1]);
            // Messages are read in send order: the task built with 3 is expected to report true
            // and the one built with 6 false.
            assertEquals("SystemChrome.systemUIChange [" + (i == 0) + "]", call.method + " " + call.arguments);
        }
    }
}
