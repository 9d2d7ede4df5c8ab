/*
 * Holds one surface callback reference, fixed at construction.
 */
package unnamed;

/** Wraps a car surface callback for the host. */
public final class SurfaceBinder {
    public final MapSurfaceCallback callback;

    public SurfaceBinder(MapSurfaceCallback callback) {
        this.callback = callback;
    }
}
