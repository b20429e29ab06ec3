/*
 * Checks JsonMethodCodec against its JSON wire format under Robolectric. Method calls encode to a
 * compact {"method","args"} object and decode back, and success envelopes round-trip. Malformed or
 * mistyped input throws IllegalArgumentException. Error envelopes decode by throwing
 * ErrorEnvelopeException, which carries the code, message and details.
 */
package json.codec;

import static org.junit.Assert.*;

import io.flutter.plugin.common.MethodCall;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class JsonMethodCodecTest {
  private final JsonMethodCodec codec = JsonMethodCodec.INSTANCE;

  @Test
  public void methodCallsAndSuccessEnvelopesRoundTrip() {
    ByteBuffer bytes = codec.encodeMethodCall(new MethodCall("m", Map.of("k", 1)));
    // The expected text fixes the key order, method then args, and the compact form with no
    // spaces.
    assertEquals("{\"method\":\"m\",\"args\":{\"k\":1}}", Utf8Buffers.INSTANCE.decode(bytes));
    // The same buffer is decoded three times, here and on the lines around it, so the test passes
    // only if each decode leaves the buffer readable from the start.
    assertEquals("m", codec.decodeMethodCall(bytes).method);
    assertEquals(1, (int) codec.decodeMethodCall(bytes).argument("k"));
    // A call with null arguments must decode back to null arguments, not to an empty object.
    assertNull(codec.decodeMethodCall(codec.encodeMethodCall(new MethodCall("n", null))).arguments);
    assertEquals("v", codec.decodeEnvelope(codec.encodeSuccessEnvelope("v")));
  }

  @Test
  public void invalidInputIsRejected() {
    // The four cases are an unterminated object, a trailing second value, an object without a
    // method, and a method that is not a string.
    for (String bad : new String[] {"{", "1 2", "{\"args\":1}", "{\"method\":1}"}) {
      assertThrows(bad, IllegalArgumentException.class, () -> codec.decodeMethodCall(Utf8Buffers.INSTANCE.encode(bad)));
    }
    // A JSON array is not an envelope the decoder accepts.
    assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(Utf8Buffers.INSTANCE.encode("[1,2]")));
  }

  @Test
  public void threeElementErrorEnvelopeThrowsItsFields() throws Exception {
    ErrorEnvelopeException e = assertThrows(ErrorEnvelopeException.class,
        () -> codec.decodeEnvelope(codec.encodeErrorEnvelope("c", "m", Map.of("d", 1))));
    assertEquals("c", e.code);
    assertEquals("m", e.getMessage());
    // Details come back as an org.json JSONObject rather than the Map that was encoded.
    assertEquals(1, ((JSONObject) e.details).get("d"));
    e = assertThrows(ErrorEnvelopeException.class, () -> codec.decodeEnvelope(codec.encodeErrorEnvelope("c", "m")));
    assertEquals("c", e.code);
    assertEquals("m", e.getMessage());
    // The two-argument error envelope decodes with null details.
    assertNull(e.details);
  }
}
