// Stand-in for the shared_preferences plugin's async API: re-entered by the resumption frames; the plugin is not rebuilt.
package io.flutter.plugins.sharedpreferences;

import kotlin.coroutines.Continuation;

public class SharedPreferencesAsyncApiRegistrar {
    public Object getBool(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return null;
    }

    public Object setDouble(String key, double value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
