// Stand-in for the Flutter engine's platform plugin (io.flutter.plugin.platform.PlatformPlugin): only the members this app calls.
package io.flutter.plugin.platform;

public class PlatformPlugin {
    public final PlatformChannel platformChannel;

    public PlatformPlugin(PlatformChannel channel) { platformChannel = channel; }
}
