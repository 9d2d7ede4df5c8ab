// Stand-in for the shared_preferences plugin's options record: the preferences file name.
package io.flutter.plugins.sharedpreferences;

public class SharedPreferencesPigeonOptions {
    public final String fileName;

    public SharedPreferencesPigeonOptions(String fileName) {
        this.fileName = fileName;
    }
}
