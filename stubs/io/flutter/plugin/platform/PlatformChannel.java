// Stand-in for the Flutter engine's platform channel wrapper: holds the method channel holder.
package io.flutter.plugin.platform;

public class PlatformChannel {
    public final io.sentry.internal.debugmeta.b_2 channel;

    public PlatformChannel(io.sentry.internal.debugmeta.b_2 holder) { channel = holder; }
}
