/*
 * Static helper that reads one numeric entry of an untyped map.
 */
package unnamed;

import java.util.Map;

/** Reads the numbers of a trip update or a position fix. */
public final class SnapshotArgs {
    private SnapshotArgs() {
    }

    /** The number under key as a Double, or null when it is missing or not a number. */
    public static Double optDouble(String key, Map data) {
        Object value = data.get(key);
        // An Integer 5 gives 5.0, but the String "5" gives null, because text is never parsed.
        return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
    }
}
