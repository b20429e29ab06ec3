// Stand-in for the Flutter engine's holder of the platform method channel (io.flutter.plugin.platform): only the member this app uses.
package io.flutter.plugin.platform;

public class MethodChannelHolder {
  public Object channel;

  public MethodChannelHolder(Object channel, Object extra, int kind, boolean flag) {
    this.channel = channel;
  }
}
