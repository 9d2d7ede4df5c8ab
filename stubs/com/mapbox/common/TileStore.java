// Stand-in for the Mapbox tile store: an in-memory ambient tile cache that can be cleared.
package com.mapbox.common;

import java.util.concurrent.ConcurrentHashMap;

public final class TileStore {
    private static final TileStore DEFAULT = new TileStore();
    /** Tiles cached while browsing, by tile id. */
    public final ConcurrentHashMap<String, byte[]> ambient = new ConcurrentHashMap<>();

    public interface ClearCallback {
        /** error is null when the cache was cleared. */
        void run(String error);
    }

    public static TileStore create() {
        return DEFAULT;
    }

    public void clearAmbientCache(ClearCallback callback) {
        ambient.clear();
        callback.run(null);
    }
}
