/*
 * Keeps the application context for opening preference files, plus a codec that turns
 * platform-encoded strings back into objects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/** The preferences plugin's state: the app context and the codec of platform-encoded lists. */
public final class SharedPreferencesStore {
    public final Context context;
    /** Platform-encoded values are Base64 of a serialized Java object. */
    public final ValueCodecAdapter codec = encoded -> {
        // Base64-decodes the string, then Java-deserializes one object; try-with-resources closes
        // the stream.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            // Any failure, such as bad Base64, an I/O error or an unknown class, becomes an
            // unchecked RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    };

    public SharedPreferencesStore(Context context) {
        this.context = context;
    }

    /** The options' file, or the app's default preferences file when none is named. */
    public SharedPreferences getPreferences(SharedPreferencesPigeonOptions options) {
        // With no options or no file name, falls back to the package name plus _preferences, for
        // example app.demo_preferences.
        String name = options == null || options.fileName == null ? context.getPackageName() + "_preferences" : options.fileName;
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
