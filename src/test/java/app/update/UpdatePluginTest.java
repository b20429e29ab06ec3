package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import receivers.InstallStatusReceiver;

import tech.rh1.king.DartCalls;
import tech.rh1.king.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdatePluginTest {
  private static final String STATUS_ACTION = "com.example.bge.UPDATE_INSTALL_STATUS";
  private MainActivity activity;
  private Application app;

  @Before
  public void start() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    app = RuntimeEnvironment.getApplication();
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
    File dir = new File(app.getCacheDir(), "updates");
    assertEquals(dir.getAbsolutePath(), call("updateDir", null));
    assertTrue(dir.isDirectory());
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
    assertEquals("package:tech.rh1.king", started.getDataString());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void installCommitsTheApkToASession() throws Exception {
    File apk = new File(app.getCacheDir(), "update.apk");
    Files.write(apk.toPath(), new byte[9000]);
    assertNull(call("install", Map.of("path", apk.getPath())));
    assertNull(call("install", Map.of("path", apk.getPath())));
    List<PackageInstaller.SessionInfo> sessions = app.getPackageManager().getPackageInstaller().getAllSessions();
    assertEquals(2, sessions.size());
    assertEquals(9000, sessions.get(0).getSize());
    assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
        .filter(w -> w.broadcastReceiver instanceof InstallStatusReceiver && w.intentFilter.hasAction(STATUS_ACTION)).count());
    assertEquals("no_path", assertThrows(ErrorEnvelopeException.class, () -> call("install", Map.of())).code);
    ErrorEnvelopeException missing = assertThrows(ErrorEnvelopeException.class,
        () -> call("install", Map.of("path", "/no/such.apk")));
    assertEquals("install_failed", missing.code);
    assertTrue(missing.getMessage().contains("/no/such.apk"));
  }

  @Test
  public void installStatusReachesDartOrTheUser() throws Exception {
    File apk = new File(app.getCacheDir(), "update.apk");
    Files.write(apk.toPath(), new byte[10]);
    call("install", Map.of("path", apk.getPath()));
    PackageInstaller installer = app.getPackageManager().getPackageInstaller();
    int id = installer.getAllSessions().get(0).getSessionId();
    IntentSender commit = ReflectionHelpers.getField(Shadow.extract(installer.openSession(id)), "statusReceiver");
    // The installer reports through the commit's IntentSender.
    commit.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
        .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "done"), null, null);
    shadowOf(Looper.getMainLooper()).idle();
    DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
    Object[] sent = dart.sentToDart.get(dart.sentToDart.size() - 1);
    assertEquals("board_games_engine/update", sent[0]);
    MethodCall status = JsonMethodCodec.INSTANCE.decodeMethodCall((ByteBuffer) sent[1]);
    assertEquals("installStatus", status.method);
    assertEquals(0, (int) status.argument("status"));
    assertEquals("done", status.argument("message"));
    Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
    commit.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
        .putExtra(Intent.EXTRA_INTENT, confirm), null, null);
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(confirm.getAction(), started.getAction());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }
}
