package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for FlutterActivity: owns the engine's messenger, lets the subclass register its
 * channels on create and release them on destroy.
 */
public class BaseActivity extends Activity {
    public BinaryMessenger engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new BinaryMessenger();
        configureFlutterEngine(engine);
    }

    @Override
    protected void onDestroy() {
        if (engine != null) {
            cleanUpFlutterEngine(engine);
        }
        super.onDestroy();
    }

    public void configureFlutterEngine(BinaryMessenger engine) {
    }

    public void cleanUpFlutterEngine(BinaryMessenger engine) {
    }
}
