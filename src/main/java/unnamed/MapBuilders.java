/*
 * Builds an insertion-ordered map from an array of KeyValue entries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps from entries. */
public final class MapBuilders {
    private MapBuilders() {
    }

    /** A map of the pairs in order; a later pair replaces an earlier one with the same key. */
    public static Map mapOf(KeyValue[] pairs) {
        // A LinkedHashMap keeps a repeated key at its first position while taking its latest
        // value.
        LinkedHashMap map = new LinkedHashMap();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
