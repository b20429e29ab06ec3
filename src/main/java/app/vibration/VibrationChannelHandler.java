/*
 * Runs one of three jobs, chosen by the integer kind and by which interface is called, each using
 * target cast to a different type. As a guarded task, kind 0 clears dropped-event rows and records
 * the metrics upload time, and any other kind reads every transport context that still has events
 * and schedules delivery for each. As a Flutter method-channel handler, it answers "vibrate" with
 * a one-shot vibration. The kind and target must match the path taken; otherwise a
 * ClassCastException is thrown.
 */
package app.vibration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import codec.PriorityCodec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import persistence.EventStore;

import sync.GuardedTask;

import tech.rh1.king.MainActivity;

import transport.DeliveryContext;

import work.RescheduleJob;

public final class VibrationChannelHandler implements GuardedTask, MethodChannel.MethodCallHandler {
      public final int kind;
      public final Object target;

    public VibrationChannelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object execute() {
        // Only kind 0 selects the metrics reset; every other value takes the reschedule path.
        switch (this.kind) {
            case 0:
                EventStore metricsStore = ((EventUploader) this.target).eventStore;
                SQLiteDatabase metricsDatabase = metricsStore.getDatabase();
                // The delete and the timestamp update share one transaction, so both commit or
                // neither does; the endTransaction in finally rolls back if
                // setTransactionSuccessful was not reached.
                metricsDatabase.beginTransaction();
                try {
                    metricsDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    metricsDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + metricsStore.clock.getTime()).execute();
                    metricsDatabase.setTransactionSuccessful();
                } finally {
                    metricsDatabase.endTransaction();
                }
                return null;
            default:
                RescheduleJob job = (RescheduleJob) this.target;
                EventStore eventStore = (EventStore) job.store;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                ArrayList<DeliveryContext> contexts;
                try {
                    // The join with distinct returns each context once however many events
                    // reference it, and contexts with no events are left out; an empty result
                    // means nothing is scheduled.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        contexts = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            TransportContext.Builder builder = DeliveryContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = PriorityCodec.decode(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text; a null column stays null instead
                            // of becoming an empty array.
                            builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                            contexts.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended and the cursor is closed,
                // working only from the in-memory list.
                for (DeliveryContext deliveryContext : contexts) {
                    ((WorkScheduler) job.scheduler).schedule(deliveryContext, 1, false);
                }
                return null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Context context = (MainActivity) this.target;
        // Any method name other than "vibrate" is answered with notImplemented and does nothing
        // else.
        if (!call.method.equals("vibrate")) {
            result.notImplemented();
            return;
        }
        Vibrator vibrator = null;
        // On Android 12 and later the default vibrator comes from VibratorManager; older releases
        // use the vibrator service directly. If either service is missing, vibrator stays null and
        // the reply is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object service = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            VibratorManager vibratorManager = service instanceof VibratorManager ? (VibratorManager) service : null;
            if (vibratorManager != null) {
                vibrator = vibratorManager.getDefaultVibrator();
            }
        } else {
            Object service = context.getSystemService(Context.VIBRATOR_SERVICE);
            if (service instanceof Vibrator) {
                vibrator = (Vibrator) service;
            }
        }
        boolean vibrated = false;
        if (vibrator != null && vibrator.hasVibrator()) {
            // Arguments must be Integer when present, since they are cast directly; absent values
            // fall back to 16 ms and amplitude 128.
            Integer msValue = (Integer) call.argument("ms");
            long durationMs = 16;
            if (msValue != null) {
                durationMs = msValue.intValue();
            }

            Integer amplitudeValue = (Integer) call.argument("amplitude");
            int amplitude = 128;
            if (amplitudeValue != null) {
                amplitude = amplitudeValue.intValue();
            }


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect;
                if (vibrator.hasAmplitudeControl()) {
                    // Amplitude is clamped to 1..255, so 0 becomes 1 and 300 becomes 255.
                    effect = VibrationEffect.createOneShot(durationMs, kotlin.ranges.RangesKt.coerceIn(amplitude, 1, 255));
                } else {
                    effect = VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE);
                }
                vibrator.vibrate(effect);
            } else {
                // Before Android 8 only a duration can be given, so amplitude is ignored.
                vibrator.vibrate(durationMs);
            }

            vibrated = true;
        }
        // Replies true only when a vibrator was found and asked to vibrate, and false otherwise,
        // never an error.
        result.success(vibrated);
    }
}
