/*
 * Lifecycle contract for map plugins, driven by their host map.
 */
package unnamed;

/** A map plugin: gets the map's components, then initialize and release. */
public interface Plugin {
    void handleEvent(MapComponents mapComponents);

    void initialize();

    void release();
}
