/*
 * Starts MainActivity under Robolectric and sends it calls through DartCalls. It checks that
 * starting leaves initState at 1 and registers exactly four channels, each answering an unknown
 * method with notImplemented. It also checks that the log channel's log method replies null and
 * writes the message at INFO level.
 */
package tech.rh1.king;

import static org.junit.Assert.*;

import android.util.Log;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startRegistersTheFourChannels() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals(1, MainActivity.initState);
    // handlers is the stub DartExecutor's map of channels with a handler set, so this counts every
    // registered channel.
    assertEquals(4, activity.getFlutterEngine().getDartExecutor().handlers.size());
    for (String name : new String[] {"integrity", "log", "update", "vibration"}) {
      assertEquals(DartCalls.NOT_IMPLEMENTED,
          DartCalls.call(activity, "board_games_engine/" + name, "noSuchMethod", null));
    }
  }

  @Test
  public void logChannelWritesTheMessage() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertNull(DartCalls.call(activity, "board_games_engine/log", "log", Map.of("message", "hello")));
    assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("hello") && l.type == Log.INFO));
  }
}
