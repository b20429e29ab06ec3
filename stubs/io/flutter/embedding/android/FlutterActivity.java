// Stand-in for the Flutter engine's FlutterActivity: creates the engine and lets the app configure it.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host's keystore, as a device provides it.
    keystore.AndroidKeyStoreProvider.install();
    flutterEngine = new FlutterEngine(this);
    configureFlutterEngine(flutterEngine);
  }

  @Override
  protected void onDestroy() {
    cleanUpFlutterEngine(flutterEngine);
    flutterEngine.destroy();
    super.onDestroy();
  }

  public FlutterEngine getFlutterEngine() { return flutterEngine; }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {}

  public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {}
}
