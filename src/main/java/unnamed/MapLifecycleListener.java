/*
 * MapSurfaceCallback calls attachMap for each new holder and detachMap before dropping it.
 */
package unnamed;

/** Observer of the car map surface: told when a surface is attached and detached. */
public interface MapLifecycleListener {
    void attachMap(MapHolder holder);

    void detachMap(MapHolder holder);
}
