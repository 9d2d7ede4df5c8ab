/*
 * Tile-store clear callback that reports to a MethodResult: a null error answers true, and
 * anything else answers an error with code cache_error.
 */
package unnamed;

import com.mapbox.common.TileStore;

/** Answers a clearMapCache call once the tile store has cleared its ambient cache. */
public final class CacheClearCallback implements TileStore.ClearCallback {
    public final MethodResult result;
    public final int kind;

    public CacheClearCallback(MethodResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run(String error) {
        if (error == null) {
            result.success(Boolean.TRUE);
        } else {
            // The tile store's error text becomes the message; no details object is sent.
            result.error("cache_error", error, null);
        }
    }
}
