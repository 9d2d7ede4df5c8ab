/*
 * A static helper that filters a nested map's entries by the type of their keys.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads the nested settings maps of a map style. */
public final class StyleArgs {
    private StyleArgs() {
    }

    /** A copy of the map under key with its String keys only, or null when it is not a map. */
    public static LinkedHashMap nestedMap(String key, Map data) {
        Object value = data.get(key);
        if (!(value instanceof Map)) return null;
        // A new LinkedHashMap keeps the source's order and leaves the source unchanged.
        LinkedHashMap copy = new LinkedHashMap();
        for (Object entry : ((Map) value).entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            // Entries with a non-String key, a null key included, are dropped; values are copied
            // as they are, even null ones.
            if (e.getKey() instanceof String) {
                copy.put(e.getKey(), e.getValue());
            }
        }
        return copy;
    }
}
