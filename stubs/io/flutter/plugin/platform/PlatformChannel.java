// Stand-in for the Flutter engine's platform channel (io.flutter.embedding.engine.systemchannels.PlatformChannel), kept here beside PlatformPlugin: holds the method channel's holder.
package io.flutter.plugin.platform;

public class PlatformChannel {
    public final MethodChannelHolder channel;

    public PlatformChannel(MethodChannelHolder holder) { channel = holder; }
}
