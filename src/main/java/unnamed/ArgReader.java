/*
 * Static reader that pulls an integer value out of a raw Map, with a fallback.
 */
package unnamed;

import java.util.Map;

public final class ArgReader {
    private ArgReader() {
    }

    /**
     * The int under key, or fallback when the map or the value is absent. A value that is not a
     * whole number within int range gives null.
     */
    public static Integer optInt(Map map, String key, int fallback) {
        Object value = map != null ? map.get(key) : null;
        if (value == null) {
            return fallback;
        }
        // Floating-point values and strings are not accepted, so 3.0 or "3" give null rather than
        // the fallback.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            long number = ((Number) value).longValue();
            // The round trip through int tests the range. For example, 5000000000L truncates to a
            // different int and gives null, while 7L gives 7.
            return number == (int) number ? Integer.valueOf((int) number) : null;
        }
        return null;
    }
}
