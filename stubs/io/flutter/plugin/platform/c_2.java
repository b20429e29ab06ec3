// Stand-in for the Flutter engine's platform plugin (io.flutter.plugin.platform): only the members this app calls.
package io.flutter.plugin.platform;

public class c_2 {
    public final PlatformChannel b;

    public c_2(PlatformChannel channel) { b = channel; }
}
