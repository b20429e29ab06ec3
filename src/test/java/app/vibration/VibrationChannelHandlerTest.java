/*
 * Covers two separate uses of the name. One is the "board_games_engine/vibration" channel of
 * MainActivity. The other is VibrationChannelHandler run with 0 and an EventUploader, or with 1
 * and a RescheduleJob, over an EventStore. The store reads its clock from the mutable now array,
 * so a test can move time before the work runs, and the store is closed after each test.
 */
package app.vibration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.*;

import codec.PriorityCodec.Priority;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowVibrator;

import persistence.EventStore;
import tech.rh1.king.DartCalls;
import tech.rh1.king.MainActivity;
import transport.DeliveryContext;
import work.RescheduleJob;

@RunWith(RobolectricTestRunner.class)
public class VibrationChannelHandlerTest {
    private static final String CHANNEL = "board_games_engine/vibration";
    /**
     * A one-element array lets the clock lambda below see each new value a test writes.
     */
    private final long[] now = {5};
    private final EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, () -> now[0]);

    @After
    public void closeStore() {
        store.close();
    }

    @Test
    public void vibrateRunsTheVibrator() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // The requested length is passed through to the vibrator, and a call with no arguments
        // falls back to 16 ms.
        assertEquals(true, DartCalls.call(activity, CHANNEL, "vibrate", Map.of("ms", 40, "amplitude", 300)));
        assertEquals(40, vibrator.getMilliseconds());
        assertEquals(true, DartCalls.call(activity, CHANNEL, "vibrate", null));
        assertEquals(16, vibrator.getMilliseconds());
        // An unknown method is answered with DartCalls.NOT_IMPLEMENTED rather than an error.
        assertEquals(DartCalls.NOT_IMPLEMENTED, DartCalls.call(activity, CHANNEL, "buzz", null));
        vibrator.setHasVibrator(false);
        // On a device without a vibrator the call reports false.
        assertEquals(false, DartCalls.call(activity, CHANNEL, "vibrate", null));
    }

    @Test
    public void resetClearsDroppedEventsAndStampsTheUpload() {
        SQLiteDatabase db = store.getDatabase();
        // One dropped-event row gives the reset something to clear. Setting now to 1234 shows that
        // the stored upload time was read from the clock during execute.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('app', 1, 3)");
        now[0] = 1234;
        assertNull(new VibrationChannelHandler(0, new EventUploader(store)).execute());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
        assertEquals(1234, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void rescheduleOnceForEachContextWithEvents() {
        SQLiteDatabase db = store.getDatabase();
        // Context 1 has Base64 extras and two events, context 2 has no events, and context 3 has
        // null extras and one event.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, ?), (2, 'idle', 0, NULL), (3, 'log', 1, NULL)",
                new Object[] {Base64.encodeToString(new byte[] {7, 8}, 0)});
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (3)");
        WorkScheduler scheduler = new WorkScheduler();
        // Only contexts that have events are scheduled, once each: context 1 is not scheduled
        // twice despite holding two events, and the idle context is skipped.
        assertNull(new VibrationChannelHandler(1, new RescheduleJob(store, scheduler)).execute());
        Map<String, DeliveryContext> scheduled = new HashMap<>();
        for (Object[] call : scheduler.scheduled) {
            // Every schedule call passes 1 and false as its second and third arguments.
            assertEquals(List.of(1, false), List.of(call[1], call[2]));
            scheduled.put(((DeliveryContext) call[0]).backendName(), (DeliveryContext) call[0]);
        }
        assertEquals(2, scheduler.scheduled.size());
        // Stored priority 2 comes back as HIGHEST and 1 as VERY_LOW, and the Base64 extras are
        // decoded back to the bytes 7 and 8.
        assertEquals(Priority.HIGHEST, scheduled.get("cct").priority());
        assertArrayEquals(new byte[] {7, 8}, scheduled.get("cct").extras());
        assertEquals(Priority.VERY_LOW, scheduled.get("log").priority());
        assertNull(scheduled.get("log").extras());
    }
}
