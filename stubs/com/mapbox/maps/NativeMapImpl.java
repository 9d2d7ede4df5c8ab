// Stand-in for the Mapbox native map; only the library-internal task the code posts.
package com.mapbox.maps;

public final class NativeMapImpl {
    /** Library-internal posted task; there is no native map in this stand-in. */
    public static void a(NativeMapImpl map) {
    }
}
