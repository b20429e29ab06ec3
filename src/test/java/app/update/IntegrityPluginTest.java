/*
 * Drives the "board_games_engine/integrity" channel of a fully set-up MainActivity through
 * DartCalls, covering the probe, attest, deviceCode and vault methods. It also checks that
 * destroying the activity removes its channel handlers and the install status receiver. Replies
 * are compared as JSON text or as plain values, and refusals arrive as ErrorEnvelopeException
 * carrying a code. Each test gets a fresh activity, but IntegrityPlugin.signatureHashes is static,
 * so a test that changes it must restore it.
 */
package app.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.provider.Settings;
import android.util.Base64;

import java.io.File;
import java.util.Map;

import json.codec.ErrorEnvelopeException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import tech.rh1.king.DartCalls;
import tech.rh1.king.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class IntegrityPluginTest {
  private ActivityController<MainActivity> controller;
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void start() {
    // setup takes the activity through create, start and resume, so the engine and its channels
    // are attached before any call.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
  }

  private Object call(String method, Object args) {
    return DartCalls.call(controller.get(), "board_games_engine/integrity", method, args);
  }

  /**
   * Refusals from attest are thrown, not returned, so this helper captures the exception to read
   * its code and message.
   */
  private ErrorEnvelopeException error(Object args) {
    return assertThrows(ErrorEnvelopeException.class, () -> call("attest", args));
  }

  @Test
  public void probeReportsSignalsInOrder() {
    // With this fingerprint the probe is expected to report an emulator. With strict pinning and
    // no signer set, the signature is reported as invalid.
    ShadowBuild.setFingerprint("generic/x");
    assertEquals("{\"debuggerAttached\":false,\"emulator\":true,\"signatureValid\":false}",
        call("probe", Map.of("strictSignaturePin", true)).toString());
    SigningInfo signing = new SigningInfo();
    shadowOf(signing).setSignatures(new Signature[] {new Signature("0102")});
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
    // An unpinned signer of a Play install leaves the key out; a pinned one is valid.
    shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
    assertFalse(((JSONObject) call("probe", null)).has("signatureValid"));
    IntegrityPlugin.signatureHashes.add("A12871FEE210FB8619291EAEA194581CBD2531E4B23759D225F6806923F63222");
    // The added hash lives in a static list shared by all tests, so it is removed in finally even
    // when the assertion fails.
    try {
      assertEquals(true, ((JSONObject) call("probe", null)).opt("signatureValid"));
    } finally {
      IntegrityPlugin.signatureHashes.remove(3);
    }
  }

  @Test
  public void attestRepliesOnceWithTheServiceVerdict() {
    // The nonce goes out as "Pz8-Pj8_Pj4_Pz4-Pz8-Pg" (URL-safe, unpadded); the token hashes it with ":42".
    assertEquals("{\"kind\":\"play\",\"token\":\"d12bf4cb3f3eaddc0652fdfd732520ec3a7de1dcaa03f1121d893826f4278f45\"}",
        call("attest", Map.of("nonce", "??>>??>>??>>??>>", "cloudProjectNumber", 42)).toString());
    // A two-character nonce fails with attest_failed and a message containing "too short", while
    // an empty nonce gets its own code, no_nonce.
    ErrorEnvelopeException refused = error(Map.of("nonce", "ab"));
    assertEquals("attest_failed", refused.code);
    assertTrue(refused.getMessage().contains("too short"));
    assertEquals("no_nonce", error(Map.of("nonce", "")).code);
  }

  @Test
  public void deviceCodeHashesAndroidId() {
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
    // The device code is expected as a 64-character lowercase hex hash of the ANDROID_ID. An empty
    // id gives null instead of a hash.
    assertEquals("f6c356c02e71d5cf95a0432fce57d88368bb397dfc735227bd7aee10683812dd", call("deviceCode", null));
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
    assertNull(call("deviceCode", null));
  }

  @Test
  public void vaultKeepsValuesEncrypted() throws Exception {
    Map<String, String> name = Map.of("name", "k");
    assertEquals(true, call("vaultWrite", Map.of("name", "k", "value", "secret")));
    SharedPreferences prefs = app.getSharedPreferences(SecureVault.PREFS_NAME, 0);
    byte[] stored = Base64.decode(prefs.getString("k", null), Base64.NO_WRAP);
    // 12 + 6 + 16 = 34 bytes, so the 6-byte value grows by 28 bytes once stored, and the plaintext
    // must not appear anywhere in the stored bytes.
    assertEquals(12 + 6 + 16, stored.length);
    assertFalse(new String(stored, "ISO-8859-1").contains("secret"));
    assertEquals("secret", call("vaultRead", name));
    // Flipping one bit at byte 20 must make the read return null rather than altered text.
    stored[20] ^= 1;
    prefs.edit().putString("k", Base64.encodeToString(stored, Base64.NO_WRAP)).commit();
    assertNull(call("vaultRead", name));
    assertEquals(true, call("vaultDelete", name));
    assertNull(call("vaultRead", name));
    // A write with no value is refused and returns false.
    assertEquals(false, call("vaultWrite", name));
  }

  @Test
  public void detachReleasesChannelsAndReceiver() throws Exception {
    File apk = File.createTempFile("update", ".apk");
    // The install registers the status receiver, so the destroy below has a receiver to release.
    assertNull(DartCalls.call(controller.get(), "board_games_engine/update", "install", Map.of("path", apk.getPath())));
    var handlers = controller.get().getFlutterEngine().getDartExecutor().handlers;
    // The handler map is captured before destroy so that the same map can be checked once the
    // engine detaches.
    controller.destroy();
    for (String channel : new String[] {"integrity", "log", "update"}) {
      assertFalse(handlers.containsKey("board_games_engine/" + channel));
    }
    assertTrue(shadowOf(app).getRegisteredReceivers().stream()
        .noneMatch(w -> w.broadcastReceiver instanceof receivers.InstallStatusReceiver));
  }
}
