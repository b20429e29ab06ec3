// Stand-in for the Flutter key-event channel's reply holder (io.flutter.embedding.engine.systemchannels): the responder the reply goes to.
package io.flutter.embedding.engine.systemchannels;

public final class KeyEventReplyHolder {
    public final Object handler;

    public KeyEventReplyHolder(int mode, Object handler) { this.handler = handler; }
}
