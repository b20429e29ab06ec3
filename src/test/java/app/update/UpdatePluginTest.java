/*
 * Drives the "board_games_engine/update" channel of a set-up MainActivity through DartCalls. It
 * covers the install permission check, the update directory in the cache, the manifest version
 * code, the unknown-sources settings screen, and committing an APK to a PackageInstaller session.
 * The last test fires the session's status IntentSender by hand: a finished status must be sent
 * back to Dart as installStatus, while a request for user confirmation must start the confirmation
 * activity. Each test starts with a fresh activity and a 9000-byte file in the cache to install.
 */
package app.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import json.codec.ErrorEnvelopeException;
import json.codec.JsonMethodCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import tech.rh1.king.DartCalls;
import tech.rh1.king.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdatePluginTest {
  private MainActivity activity;
  private Application app;
  private File apk;

  @Before
  public void start() throws Exception {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    app = RuntimeEnvironment.getApplication();
    apk = new File(app.getCacheDir(), "update.apk");
    Files.write(apk.toPath(), new byte[9000]);
  }

  private Object call(String method, Object args) {
    return DartCalls.call(activity, "board_games_engine/update", method, args);
  }

  @Test
  public void canInstallAsksThePackageManager() {
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    assertEquals(true, call("canInstall", null));
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    assertEquals(false, call("canInstall", null));
  }

  @Test
  public void updateDirIsCreatedInTheCache() {
    // The call creates the directory under the cache if it is absent and returns its path as a
    // string.
    assertEquals(app.getCacheDir() + "/updates", call("updateDir", null));
    assertTrue(new File(app.getCacheDir(), "updates").isDirectory());
  }

  @Test
  public void versionCodeComesFromTheManifest() {
    assertEquals(1, call("versionCode", null));
  }

  @Test
  public void openInstallSettingsStartsThePackagesScreen() {
    assertNull(call("openInstallSettings", null));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", started.getAction());
    // The intent names this package with a package: URI. NEW_TASK is required because the activity
    // is started from the application context, not from an Activity.
    assertEquals("package:tech.rh1.king", started.getDataString());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void installCommitsTheApkToASession() {
    assertNull(call("install", Map.of("path", apk.getPath())));
    // The second install opens a second session but must reuse the single registered status
    // receiver rather than add another.
    assertNull(call("install", Map.of("path", apk.getPath())));
    assertEquals(2, app.getPackageManager().getPackageInstaller().getAllSessions().size());
    assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
        .filter(w -> w.broadcastReceiver instanceof receivers.InstallStatusReceiver).count());
    // A missing path is refused as no_path, while a path to a file that does not exist fails as
    // install_failed with the path in the message.
    assertEquals("no_path", assertThrows(ErrorEnvelopeException.class, () -> call("install", Map.of())).code);
    ErrorEnvelopeException e = assertThrows(ErrorEnvelopeException.class, () -> call("install", Map.of("path", "/no.apk")));
    assertEquals("install_failed", e.code);
    assertTrue(e.getMessage().contains("/no.apk"));
  }

  @Test
  public void installStatusReachesDartOrTheUser() throws Exception {
    call("install", Map.of("path", apk.getPath()));
    PackageInstaller installer = app.getPackageManager().getPackageInstaller();
    // Reads the IntentSender handed to commit from the shadow session's statusReceiver field, so
    // the test can send statuses itself.
    IntentSender commit = ReflectionHelpers.getField(
        Shadow.extract(installer.openSession(installer.getAllSessions().get(0).getSessionId())), "statusReceiver");
    // PackageInstaller status 0 is STATUS_SUCCESS and is expected to reach Dart. Status -1 is
    // STATUS_PENDING_USER_ACTION and should instead start the intent carried in EXTRA_INTENT.
    commit.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, 0)
        .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "done"), null, null);
    Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
    commit.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, -1)
        .putExtra(Intent.EXTRA_INTENT, confirm), null, null);
    // The receiver's work runs on the main looper, so the looper must be idled before anything is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    List<Object[]> sent = activity.getFlutterEngine().getDartExecutor().sentToDart;
    // The most recent message sent to Dart is taken as the status reply.
    Object[] last = sent.get(sent.size() - 1);
    assertEquals("board_games_engine/update", last[0]);
    MethodCall status = JsonMethodCodec.INSTANCE.decodeMethodCall((ByteBuffer) last[1]);
    assertEquals("installStatus", status.method);
    assertEquals("{\"message\":\"done\",\"status\":0}", status.arguments.toString());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(confirm.getAction(), started.getAction());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }
}
