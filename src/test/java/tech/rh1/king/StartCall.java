package tech.rh1.king;

import json.codec.ErrorEnvelopeException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start (not part of the suite): MainActivity under Robolectric, one JSON method call from
 * -Dchannel, -Dmethod and -Dargs (a JSON object), and the decoded reply printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCall {
  @Test
  public void callOnce() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    String args = System.getProperty("args", "");
    try {
      Object reply = DartCalls.call(activity, System.getProperty("channel", "board_games_engine/integrity"),
          System.getProperty("method", "probe"), args.isEmpty() ? null : new JSONObject(args));
      System.out.println("reply: " + (reply == DartCalls.NOT_IMPLEMENTED ? "notImplemented" : reply));
    } catch (ErrorEnvelopeException e) {
      System.out.println("error reply: " + e.code + ": " + e.getMessage() + " " + e.details);
    }
  }
}
