// Stand-in for the Flutter engine's platform channel wrapper: holds the method channel's holder.
package io.flutter.plugin.platform;

public class PlatformChannel {
    public final MethodChannelHolder b;

    public PlatformChannel(MethodChannelHolder holder) { b = holder; }
}
