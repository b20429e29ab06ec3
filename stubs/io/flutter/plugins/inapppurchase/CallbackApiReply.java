// Stand-in for the in_app_purchase plugin's callback-API reply (pigeon): turns the Dart reply into success or a channel error.
package io.flutter.plugins.inapppurchase;

import kotlin.Unit;
import org.json.JSONArray;

public final class CallbackApiReply implements io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
    private final SendOutcomeHandler callback;
    private final String channelName;

    public CallbackApiReply(SendOutcomeHandler callback, String channelName, int mode) { this.callback = callback; this.channelName = channelName; }

    @Override public void reply(Object reply) {
        if (!(reply instanceof JSONArray)) { callback.handle(new IllegalStateException("Unable to establish connection on channel: '" + channelName + "'.")); return; }
        JSONArray list = (JSONArray) reply;
        callback.handle(list.length() > 1 ? new IllegalStateException(list.opt(0) + ": " + list.opt(1)) : Unit.INSTANCE);
    }
}
