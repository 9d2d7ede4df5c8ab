// Stand-in for the Mapbox renderer frame-rate manager; only the library-internal task the code posts.
package com.mapbox.maps.renderer;

public final class FpsManager {
    /** Library-internal posted task; this stand-in renders no frames. */
    public static void a(FpsManager manager) {
    }
}
