// Stand-in for the Flutter engine's key-event channel (io.flutter.embedding.engine.systemchannels.KeyEventChannel): only its response handler.
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    /** Hears whether the framework handled a key event. */
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }
}
