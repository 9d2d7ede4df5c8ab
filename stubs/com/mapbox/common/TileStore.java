// Stand-in for the Mapbox tile store: it downloads no tiles, so its ambient cache is always empty.
package com.mapbox.common;

public final class TileStore {
    private static final TileStore DEFAULT = new TileStore();

    public interface ClearCallback {
        /** error is null when the cache was cleared. */
        void run(String error);
    }

    public static TileStore create() {
        return DEFAULT;
    }

    /** Clears the (empty) ambient cache and tells the callback at once. */
    public void clearAmbientCache(ClearCallback callback) {
        callback.run(null);
    }
}
