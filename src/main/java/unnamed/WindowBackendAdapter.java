/*
 * Keeps one ComponentCallbacks per registered activity in a map, so unregistering can detach
 * exactly the instance that was attached. Registration attaches callbacks that forward
 * configuration changes to a ConfigurationListener. It then reports the activity's current layout
 * to the callback, but only if one is already set, so setCallback must come first for that initial
 * report.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * The window backend: tracks registered activities, sends each one's layout to the callback on
 * registration and on every configuration change.
 */
public class WindowBackendAdapter implements WindowBackend {
    public PlayerHandler callback;
    public final Map<Activity, ComponentCallbacks> registered = new HashMap<>();

    public void setCallback(PlayerHandler callback) {
        this.callback = callback;
    }

    public void registerActivity(IBinder token, Activity activity) {
        ConfigurationListener listener = new ConfigurationListener(this, activity);
        ComponentCallbacks callbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration config) {
                listener.accept(config);
            }

            @Override
            public void onLowMemory() {
            }
        };
        // Stored before attaching so that unregisterActivity can find and remove this same
        // instance; unregistering an activity that was never registered is a no-op.
        registered.put(activity, callbacks);
        activity.registerComponentCallbacks(callbacks);
        if (callback != null) {
            callback.dispatchLayout(activity, currentLayout(activity));
        }
    }

    public void unregisterActivity(Activity activity) {
        ComponentCallbacks callbacks = registered.remove(activity);
        if (callbacks != null) {
            activity.unregisterComponentCallbacks(callbacks);
        }
    }

    /** The activity window's layout; this device reports no folding features. */
    public LayoutInfo currentLayout(Activity activity) {
        // The activity argument is not read: every call builds a new LayoutInfo over the empty
        // layout data.
        return new LayoutInfo(EmptyLayoutData.INSTANCE);
    }
}
