/*
 * Serves the integrity method channel for the Flutter side. onAttachedToEngine stores the
 * application context and creates the integrity channel, a log channel and an UpdatePlugin, and
 * onMethodCall then dispatches each call by its method name. The probe case gathers debugger,
 * emulator and signing-certificate signals into a map. The attest case sends a Base64 nonce to
 * Play Integrity and answers later through listeners, deviceCode hashes ANDROID_ID, and the three
 * vault cases keep AES-GCM ciphertext in the prefs of a lazily built SecureVault. The certificate
 * hash list is static and shared, while context and the vault belong to each instance and work
 * only after attach.
 */
package app.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import app.log.LogChannelHandler;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionListenerQueue;
import com.google.android.gms.tasks.TaskExecutors;

import tasks.ListenerEntry;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import com.google.android.play.core.integrity.IntegrityComponent;
import com.google.android.play.core.integrity.IntegrityComponentHolder;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import receivers.InstallStatusReceiver;

/**
 * The `board_games_engine/integrity` channel: an encrypted key/value vault, Play Integrity
 * tokens over a caller-supplied nonce, local tamper signals and a hashed device code. It also
 * registers the `board_games_engine/log` channel and the update plugin.
 */
public final class IntegrityPlugin implements
    FlutterPlugin, MethodChannel.MethodCallHandler {

  /** Uppercase, colon-free SHA-256 digests of the accepted signing certificates. */
  public static final ArrayList<String> signatureHashes;

  /** Lazily built {@link SecureVault}. */
  public final kotlin.Lazy<SecureVault> vault;
  /**
   * Set in onAttachedToEngine; it is null before that, so no method call or vault access may come
   * earlier.
   */
  public Context context;
  public UpdatePlugin updatePlugin;
  public MethodChannel logChannel;
  public MethodChannel channel;

  public IntegrityPlugin() {
    // The lambda reads context only on the first getValue, which happens in a vault case after
    // attach, so the vault is built with the application context rather than the null context
    // present at construction.
    vault = kotlin.LazyKt.lazy(() -> new SecureVault(context));
  }

  /** True when Google Play installed this package; false on any failure. */
  public final boolean isFromPlayStore() {
    try {
      var packageManager = context.getPackageManager();

      // API 30 and up ask getInstallSourceInfo, while older levels use getInstallerPackageName.
      // Either path compares against the Play Store installer package, and a null installer
      // compares unequal and yields false.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Objects.equals(
          packageManager.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName(),
          "com.android.vending"
      )
          : Objects.equals(
          packageManager.getInstallerPackageName(context.getPackageName()),
          "com.android.vending"
      );
    }
    catch (Throwable ignored) {
      // A missing package or a failed PackageManager call counts as not installed by Play.
      return false;
    }
  }

  @Override
  public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
    context = binding.getApplicationContext();
    BinaryMessenger messenger = binding.getBinaryMessenger();
    channel = new MethodChannel(messenger, "board_games_engine/integrity");
    channel.setMethodCallHandler(this);

    logChannel = new MethodChannel(messenger, "board_games_engine/log");
    // The LogChannelHandler takes over the log channel for the engine's lifetime.
    logChannel.setMethodCallHandler(new LogChannelHandler(18));

    updatePlugin = new UpdatePlugin(context, messenger);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Clearing both handlers stops the engine from sending further calls into this instance.
    channel.setMethodCallHandler(null);
    logChannel.setMethodCallHandler(null);

    // Release the install receiver and the update channel with the engine.
    UpdatePlugin updatePlugin = this.updatePlugin;
    if (updatePlugin != null) {
      InstallStatusReceiver receiver = updatePlugin.installReceiver;
      if (receiver != null) {
        try {
          // Unregistering a receiver that is not registered throws, and that failure is swallowed
          // so detach always finishes.
          updatePlugin.context.unregisterReceiver(receiver);
        }
        catch (Throwable ignored) {
        }
      }
      // The update plugin's receiver and handler are both dropped even when unregistering failed.
      updatePlugin.installReceiver = null;
      updatePlugin.channel.setMethodCallHandler(null);
    }
    this.updatePlugin = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    try {
      switch (call.method) {
        // Local tamper signals: debugger, emulator tells and the package signing certificate.
        case "probe": {
          // Only an explicit true turns on the strict pin, and an absent or null argument counts
          // as false.
          var strict = Boolean.TRUE.equals(call.argument("strictSignaturePin"));
          // A debuggable build counts as a debugger even when none is attached.
          var debugger = Debug.isDebuggerConnected() || Debug.waitingForDebugger()
              || (context.getApplicationInfo().flags
              & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

          // Any single match among these build-property tests marks the device as an emulator.
          var emulator = Build.FINGERPRINT.startsWith("generic")
              || Build.FINGERPRINT.startsWith("unknown")
              || Build.FINGERPRINT.contains("goldfish") || Build.FINGERPRINT.contains("ranchu")
              || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
              || Build.MODEL.contains("Android SDK built for x86")
              || Build.MANUFACTURER.contains("Genymotion") || (
                   Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
              )
              || "google_sdk".equals(Build.PRODUCT) || Build.PRODUCT.contains("sdk_gphone");

          // A LinkedHashMap keeps the keys in insertion order, with debuggerAttached first,
          // emulator second and signatureValid, when present, last.
          var signals = new LinkedHashMap<String, Boolean>(2);
          signals.put("debuggerAttached", debugger);
          signals.put("emulator", emulator);

          @SuppressWarnings("deprecation")
          Callable<Boolean> signatureCheck = () -> {
            var pm = context.getPackageManager();
            // SigningInfo on API 28+, the signatures array below it.
            Signature[] chain;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
              var info = pm.getPackageInfo(
                  context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES
              ).signingInfo;
              if (info == null) return false;
              // With several signers the current APK signers are checked; with one, the whole
              // rotation history is checked, so an older pinned certificate still matches.
              chain = info.hasMultipleSigners() ? info.getApkContentsSigners()
                  : info.getSigningCertificateHistory();
            }
            else {
              chain = pm.getPackageInfo(
                  context.getPackageName(), PackageManager.GET_SIGNATURES
              ).signatures;
              if (chain == null) return false;
            }

            var digest = MessageDigest.getInstance("SHA-256");
            for (var signature : chain) {
              // Each byte is formatted as two uppercase hex digits, with -1 giving "FF", so the
              // 32-byte digest becomes 64 characters in the same form as signatureHashes.
              var hash = digest.digest(signature.toByteArray());
              if (signatureHashes.contains(
                  kotlin.collections.ArraysKt.joinToString(hash, "", "", "", -1, "...", b -> String.format("%02X", b)))) return true;
            }
            // No pinned certificate matched: false under the strict pin; a Play install
            // reports nothing; anything else is false.
            if (strict) return false;
            // The null result leaves signatureValid out of the map entirely.
            if (isFromPlayStore()) return null;
            return false;
          };
          Boolean signatureValid;
          try {
            signatureValid = signatureCheck.call();
          }
          catch (Throwable ignored) {
            // Any exception, such as a missing package or digest algorithm, reports the signature
            // as invalid.
            signatureValid = false;
          }

          if (signatureValid != null) signals.put("signatureValid", signatureValid);
          result.success(signals);
          break;
        }

        // The Play Integrity token over the nonce the caller hands in.
        case "attest": {
          String nonce = call.argument("nonce");
          // An empty nonce is rejected just as a missing one is.
          if (nonce == null || nonce.isEmpty()) {
            result.error("no_nonce", "attest requires the server's nonce", null);
            break;
          }
          // The nonce is sent as URL-safe Base64 without padding or line breaks, so "abc" becomes
          // "YWJj" and "ab" becomes "YWI".
          var baseUrlSafe =
              Base64.encodeToString(nonce.getBytes(StandardCharsets.UTF_8),
                  Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING
              );
          if (baseUrlSafe == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("Null nonce");
            break;
          }
          Number cloudProjectNumber = call.argument("cloudProjectNumber");
          // Dart integers may arrive as Integer or Long, so any Number is widened to long. When
          // the argument is absent, a null project number is passed.
          Long projectNumber =
              cloudProjectNumber != null ? Long.valueOf(cloudProjectNumber.longValue()) : null;
          var handler = new Handler(Looper.getMainLooper());
          try {
            IntegrityComponent manager;
            // The lock ensures the shared IntegrityComponent is created once, preferring the
            // application context and falling back to context when it is null.
            synchronized (IntegrityComponentHolder.class) {
              if (IntegrityComponentHolder.component == null) {
                Context applicationContext = context.getApplicationContext();
                IntegrityComponentHolder.component = new IntegrityComponent(applicationContext != null ? applicationContext : context);
              }
              manager = IntegrityComponentHolder.component;
            }
            tasks.CompletionTask task = ((IntegrityManager) manager.managerProvider.get()).requestIntegrityToken(new IntegrityTokenRequest(baseUrlSafe, projectNumber));
            TaskCompletionListenerQueue listeners = task.listenerQueue;
            MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
            // The success and failure listeners both run on the main-thread executor and both hold
            // the same result object, so the answer is sent from there.
            listeners.add(new ListenerEntry(executor, new adapters.SuccessAdapter(3, new AttestResultCallback(handler, result))));
            task.flushIfComplete();
            listeners.add(new ListenerEntry(executor, new OnFailureListener(handler, 12, result)));
            task.flushIfComplete();
          }
          catch (Throwable error) {
            // Failures raised while building or sending the request become an error reply;
            // failures of the token task itself go through the failure listener instead.
            result.error("attest_unavailable", error.getMessage(), null);
          }
          break;
        }

        // Hex SHA-256 over a fixed prefix and ANDROID_ID; null when there is no ANDROID_ID.
        case "deviceCode": {
          // The resulting code is 64 lowercase hex characters. The fixed prefix makes it differ
          // from a bare SHA-256 of ANDROID_ID.
          var installationId = Settings.Secure.getString(
              context.getContentResolver(), Settings.Secure.ANDROID_ID
          );
          String code = null;
          if (installationId != null && !installationId.isEmpty()) {
            code = kotlin.collections.ArraysKt.joinToString(
                MessageDigest.getInstance("SHA-256")
                    .digest(
                        ("example.studio.bge/device-lock/" + installationId).getBytes(
                            StandardCharsets.UTF_8)
                    ),
                "",
                "", "", -1, "...",
                b -> String.format("%02x", b)
            );
          }
          result.success(code);
          break;
        }

        case "vaultWrite": {
          String name = call.argument("name");
          String value = call.argument("value");
          boolean written = false;
          // A missing name or value skips encryption and replies false.
          if (name != null && value != null) {
            var secureVault = vault.getValue();
            try {
              // No IV is supplied, so the cipher generates a fresh one for every write, and the
              // reader assumes it is 12 bytes long.
              var cipher = Cipher.getInstance("AES/GCM/NoPadding");
              cipher.init(Cipher.ENCRYPT_MODE, SecureVault.secretKey());
              var data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
              var iv = cipher.getIV();
              // IV-prefixed wire image.
              var slice = Arrays.copyOf(iv, iv.length + data.length);
              System.arraycopy(data, 0, slice, iv.length, data.length);
              // commit is synchronous and returns whether the write reached storage, which becomes
              // the reply.
              written = secureVault.prefs.edit()
                  .putString(name, Base64.encodeToString(slice, Base64.NO_WRAP))
                  .commit();
            }
            catch (Throwable ignored) {
              // Key or cipher failures reply false rather than an error.
              written = false;
            }
          }
          result.success(written);
          break;
        }

        case "vaultRead": {
          String name = call.argument("name");
          String plain = null;
          if (name != null) {
            var secureVault = vault.getValue();
            var stored = secureVault.prefs.getString(name, null);
            if (stored != null) {
              try {
                // 12-byte IV prefix, then the ciphertext with its 128-bit tag.
                var data = Base64.decode(stored, Base64.NO_WRAP);
                var cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // The first 12 bytes serve as the GCM IV, and the tag must be 128 bits.
                cipher.init(
                    Cipher.DECRYPT_MODE, SecureVault.secretKey(),
                    new GCMParameterSpec(128, data, 0, 12)
                );
                // A changed, truncated or foreign entry fails tag verification in doFinal and
                // lands in the catch below.
                plain = new String(
                    cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8
                );
              }
              catch (Throwable ignored) {
                // An undecryptable entry reads as null, the same reply as a missing one.
                plain = null;
              }
            }
          }
          result.success(plain);
          break;
        }

        case "vaultDelete": {
          String name = call.argument("name");
          // With no name, the vault is never built and the reply is false.
          var deleted = name != null
              && vault.getValue().prefs.edit().remove(name).commit();
          result.success(deleted);
          break;
        }

        default:
          result.notImplemented();
      }
    }
    catch (Throwable error) {
      // Checked exceptions, such as from MessageDigest.getInstance in deviceCode, leave
      // onMethodCall unwrapped.
      throw sneakyThrow(error);
    }
  }

  /** Rethrows checked exceptions unchanged. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked Throwable pass as unchecked. The RuntimeException return
    // type only lets callers write throw, because this method never returns.
    throw (T) thrown;
  }

  static {
    List<String> fingerprints = Arrays.asList(
        "44:9F:3B:34:3D:E3:BC:BF:9B:09:5C:BC:1D:DF:61:B9:"
            + "68:CE:55:98:24:DD:C6:69:CA:6C:52:B7:53:B4:7F:E4",
        "18:02:D8:A7:09:A7:D9:CC:B0:77:D8:27:87:E9:19:CE:"
            + "2F:07:77:92:34:C4:B2:14:1B:EA:D6:98:61:47:09:25",
        "E0:1F:25:00:67:12:B7:C8:FA:9A:F8:47:3A:1D:FE:B7:"
            + "DE:70:FB:36:AB:6C:98:F4:18:61:BE:40:89:34:BA:F8"
    );
    var hashes = new ArrayList<String>(fingerprints.size());
    for (String hex : fingerprints) {
      // Removing the colons and uppercasing turns each 95-character fingerprint into the
      // 64-character form produced in the probe case.
      hashes.add(hex.replace(":", "").toUpperCase(Locale.ROOT));
    }
    signatureHashes = hashes;
  }
}
