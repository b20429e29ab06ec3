package tech.rh1.king;

import app.update.IntegrityPlugin;
import app.vibration.VibrationChannelHandler;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The app's single activity: registers the integrity plugin (integrity, log and update channels) and the
 * vibration channel on the Flutter engine.
 */
public class MainActivity extends FlutterActivity {
    /** 0 until the engine is configured, then 1. */
    public static int initState;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new IntegrityPlugin());
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "board_games_engine/vibration")
                .setMethodCallHandler(new VibrationChannelHandler(1, this));
        initState = 1;
    }
}
