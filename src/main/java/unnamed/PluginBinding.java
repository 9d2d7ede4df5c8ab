/*
 * Immutable bundle of what a plugin receives when it is attached.
 */
package unnamed;

import android.content.Context;

/** What the engine hands a plugin: the application context, the messenger and the engine. */
public final class PluginBinding {
    public final Context applicationContext;
    public final BinaryMessenger messenger;
    public final BinaryMessenger engine;

    public PluginBinding(Context applicationContext, BinaryMessenger engine) {
        this.applicationContext = applicationContext;
        // messenger and engine are the same object: the messenger is the engine itself.
        this.messenger = engine;
        this.engine = engine;
    }
}
