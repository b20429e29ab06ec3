// Stand-in for the crash-report SDK's Flutter replay recorder bridge (io.sentry.flutter): tells Dart about recorder changes.
package io.sentry.flutter;

import io.flutter.plugin.common.MethodChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReplayRecorderBridge {
    public final MethodChannel channel;

    public ReplayRecorderBridge(MethodChannel channel) { this.channel = channel; }

    public void replayConfigChanged(int width, int height, int frameRate) {
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("width", width);
        args.put("height", height);
        args.put("frameRate", frameRate);
        channel.invokeMethod("ReplayRecorder.onConfigurationChanged", args);
    }
}
