/*
 * Checks that WindowLayoutInfo's equality, hash code and text all derive from its list of display
 * features, null elements included.
 */
package app.window;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WindowLayoutInfoTest {
  @Test
  public void equalityHashAndTextFollowTheFeatures() {
    WindowLayoutInfo info = new WindowLayoutInfo(Arrays.asList("a", null, 3));
    assertEquals(info, new WindowLayoutInfo(Arrays.asList("a", null, 3)));
    assertEquals(info.hashCode(), new WindowLayoutInfo(Arrays.asList("a", null, 3)).hashCode());
    assertNotEquals(info, new WindowLayoutInfo(List.of("a")));
    // The text wraps the list's own toString in a fixed prefix and suffix.
    assertEquals("WindowLayoutInfo{ DisplayFeatures[a, null, 3] }", info.toString());
  }
}
