package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import app.update.UpdatePlugin;

import java.util.HashMap;
import java.util.Map;

/** Kind 1: the package installer's status for an update session (target: the UpdatePlugin). */
public final class InstallStatusReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public InstallStatusReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Starts the installer's confirmation screen when it asks the user; sends a final status to Dart. */
    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (confirm != null) {
                context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            return;
        }
        Map<String, Object> report = new HashMap<>();
        report.put("status", status);
        report.put("message", intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE));
        ((UpdatePlugin) target).channel.invokeMethod("installStatus", report);
    }
}
