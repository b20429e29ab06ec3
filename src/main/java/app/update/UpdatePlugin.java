/*
 * Bridges a method channel to Android's package installer so the caller can check install
 * permission, open the unknown-sources settings screen, get a cache directory for downloads, read
 * the running version code, and install an APK in place. The install path copies the file into a
 * full-install session. It registers the status broadcast receiver on the first install that
 * reaches that step and reuses it afterwards. It then commits with a pending intent aimed at that
 * receiver.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import io.flutter.plugin.common.BinaryMessenger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import receivers.InstallStatusReceiver;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class UpdatePlugin implements MethodCallHandler {
    public final Context context;
    public final MethodChannel channel;
    /**
     * Null until an install first reaches receiver registration; after that, later installs reuse
     * this registration instead of adding another.
     */
    public InstallStatusReceiver installReceiver;

    /**
     * Registers this object as the channel's handler, so calls reach onMethodCall as soon as
     * construction finishes.
     */
    public UpdatePlugin(Context context, BinaryMessenger messenger) {
        this.context = context;
        MethodChannel methodChannel = new MethodChannel(messenger, "board_games_engine/update");
        methodChannel.setMethodCallHandler(this);
        this.channel = methodChannel;
    }

    /**
     * Streams the APK into a package installer session and commits it; the result is
     * delivered to the install status receiver.
     */
    public final void installApk(File file) throws IOException {
        PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
        // A full-install session tied to this app's own package name, sized from the file length
        // so the installer knows the expected byte count.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(context.getPackageName());
        params.setSize(file.length());
        int sessionId = packageInstaller.createSession(params);
        PackageInstaller.Session session = packageInstaller.openSession(sessionId);
        try {
            FileInputStream input = new FileInputStream(file);
            try {
                // Offset 0 and the whole file length, so this single stream fills the session from
                // start to end.
                OutputStream output = session.openWrite("update.apk", 0L, file.length());
                try {
                    // Copies in 8192-byte chunks until read returns -1; a 20000-byte file takes
                    // writes of 8192, 8192 and 3616 bytes.
                    byte[] buffer = new byte[8192];
                    int read = input.read(buffer);
                    while (read >= 0) {
                        output.write(buffer, 0, read);
                        read = input.read(buffer);
                    }
                    // Flushes the written bytes to storage before the stream closes, so the commit
                    // sees the complete APK.
                    session.fsync(output);
                } catch (Throwable e) {
                    // Closes the stream while keeping the original error as the one rethrown.
                    kotlin.io.CloseableKt.closeFinally(output, e);
                    throw e;
                }
                output.close();
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(input, e);
                throw e;
            }
            input.close();
            // Registers the install status receiver only once.
            if (installReceiver == null) {
                InstallStatusReceiver receiver = new InstallStatusReceiver(1, this);
                IntentFilter filter = new IntentFilter("com.example.bge.UPDATE_INSTALL_STATUS");
                // Android 13 and later require an export flag; not-exported keeps other apps'
                // broadcasts from reaching this receiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
                installReceiver = receiver;
            }
            // Setting the package makes the broadcast go only to this app's own receivers.
            Intent intent = new Intent("com.example.bge.UPDATE_INSTALL_STATUS").setPackage(context.getPackageName());
            // The installer writes status extras into the intent, which needs a mutable pending
            // intent on Android 12 and later.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            // Using sessionId as the request code gives each session its own pending intent;
            // commit returns before installation ends, and the outcome arrives later as a
            // broadcast.
            session.commit(PendingIntent.getBroadcast(context, sessionId, intent, flags).getIntentSender());
        } catch (Throwable e) {
            // A failed copy or commit drops the staged session and its bytes.
            session.abandon();
            kotlin.io.CloseableKt.closeFinally(session, e);
            throw e;
        }
        session.close();
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) throws PackageManager.NameNotFoundException {
        switch (call.method) {
            case "canInstall":
                // Before Android 8 there is no per-app install permission, so the answer is true;
                // later versions ask the package manager.
                result.success(Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls());
                return;
            case "install":
                String path = call.argument("path");
                if (path == null) {
                    result.error("no_path", "install needs the APK's path", null);
                    return;
                }
                // Holds Unit on success or a failure wrapping any throwable from installApk, so
                // copy and installer errors become install_failed replies instead of escaping;
                // success only means the session was committed.
                Object failure;
                try {
                    installApk(new File(path));
                    failure = Unit.INSTANCE;
                } catch (Throwable th) {
                    failure = ResultKt.createFailure(th);
                }
                if (!(failure instanceof Result.Failure)) {
                    result.success(null);
                    return;
                }
                Throwable error = ((Result.Failure) failure).exception;
                if (error != null) {
                    result.error("install_failed", error.getMessage(), null);
                    return;
                }
                return;
            case "openInstallSettings":
                // Android 8 and later open this package's unknown-sources screen; older versions
                // open the general security settings.
                Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()))
                        : new Intent(Settings.ACTION_SECURITY_SETTINGS);
                // The context may not be an activity, and starting an activity from such a context
                // needs a new task.
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                result.success(null);
                return;
            case "updateDir":
                File file = new File(context.getCacheDir(), "updates");
                // Creates cache/updates when absent; an existing directory is left as is and the
                // path is still returned.
                file.mkdirs();
                result.success(file.getAbsolutePath());
                return;
            case "versionCode":
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Android 9 and later give the full long version code; older versions widen the
                // int versionCode.
                result.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode);
                return;
            default:
                result.notImplemented();
                return;
        }
    }
}
