/*
 * Two lifecycle callbacks that the engine calls with the same binding type.
 */
package unnamed;

/** A plugin that the Flutter engine attaches and detaches. */
public interface EnginePlugin {
    void onAttachedToEngine(PluginBinding binding);

    void onDetachedFromEngine(PluginBinding binding);
}
