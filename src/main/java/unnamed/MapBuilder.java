/*
 * Static helpers that fill a map from ValuePair arguments, with a later pair overwriting an
 * earlier one that has the same key.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds maps from key/value pairs (first = key, second = value). */
public final class MapBuilder {
    private MapBuilder() {}

    public static HashMap hashMapOf(ValuePair... pairs) {
        // Capacity is twice the pair count, so the default load factor of 0.75 leaves room without
        // a rehash.
        HashMap map = new HashMap(pairs.length * 2);
        for (ValuePair p : pairs) map.put(p.first, p.second);
        return map;
    }

    /** Keeps the pairs' order. */
    public static Map mapOf(ValuePair... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (ValuePair p : pairs) map.put(p.first, p.second);
        return map;
    }
}
