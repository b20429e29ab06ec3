// Stand-in for the billing plugin's callback-API reply (pigeon): turns the Dart reply into success or a channel error.
package j3;

import kotlin.Unit;
import org.json.JSONArray;

public final class f_2 implements io.flutter.plugin.common.BasicMessageChannel.Reply<Object> {
    private final p0_2 a;
    private final String b;

    public f_2(p0_2 a, String b, int mode) { this.a = a; this.b = b; }

    @Override public void reply(Object reply) {
        if (!(reply instanceof JSONArray)) { a.a(new IllegalStateException("Unable to establish connection on channel: '" + b + "'.")); return; }
        JSONArray list = (JSONArray) reply;
        a.a(list.length() > 1 ? new IllegalStateException(list.opt(0) + ": " + list.opt(1)) : Unit.INSTANCE);
    }
}
