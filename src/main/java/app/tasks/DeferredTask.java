/*
 * Runs one of two deferred actions on a stored target, chosen by the mode that the constructor
 * used sets: the registry constructor sets mode 0 and the controller constructor sets mode 1. In
 * mode 0, index picks a key in the registry and run() delivers a null result for it. In mode 1,
 * index is read as flag bits and run() sends the visibility to Flutter.
 */
package app.tasks;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

public final class DeferredTask implements Runnable {
    /**
     * Only the constructors set this, to 0 or 1; run() treats any value other than 0 as the
     * platform-controller case.
     */
    public final int mode;
    public final Object target;
    public final int index;

    /**
     * Builds a mode-0 task whose index is looked up in registry.keys when it runs.
     */
    public DeferredTask(CallbackRegistry registry, int index, androidx.activity.result.contract.ActivityResultContract.SynchronousResult extra) {
        this.mode = 0;
        this.target = registry;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Delivers a null result to the callback registered for this index, or stores it until one is registered.
                CallbackRegistry registry = (CallbackRegistry) this.target;
                // When no key is mapped to this index, the task does nothing.
                String key = registry.keys.get(this.index);
                if (key != null) {
                    results.CallbackEntry entry = registry.entries.get(key);
                    results.ResultCallback callback = entry != null ? entry.callback : null;
                    if (callback == null) {
                        registry.pending.remove(key);
                        registry.resolved.put(key, null);
                    } else if (registry.active.remove(key)) {
                        callback.onResult(null);
                    }
                }
                return;
            default:
                // Reports to Flutter whether the system UI is visible (bit 4 clear) or hidden.
                io.flutter.plugin.platform.PlatformPlugin controller = (io.flutter.plugin.platform.PlatformPlugin) this.target;
                // Only bit 4 counts: index 6 (binary 110) gives 4 and sends FALSE, while index 3
                // (binary 011) gives 0 and sends TRUE.
                int flags = this.index & 4;
                io.flutter.plugin.platform.MethodChannelHolder holder = controller.platformChannel.channel;
                if (flags == 0) {
                    ((MethodChannel) holder.channel)
                            .invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
                } else {
                    ((MethodChannel) holder.channel)
                            .invokeMethod("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
                }
                return;
        }
    }

    /**
     * Builds a mode-1 task; here index holds the visibility flags, not a key.
     */
    public DeferredTask(io.flutter.plugin.platform.PlatformPlugin controller, int index) {
        this.mode = 1;
        this.target = controller;
        this.index = index;
    }
}
