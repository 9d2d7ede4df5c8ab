/*
 * Turns any Collection into an Object array in its iteration order; other values, including null,
 * pass through unchanged.
 */
package unnamed;

import java.util.Collection;

/** Converts held values to plain ones: collections become arrays, the rest stays. */
public final class ValueConverters {
    private ValueConverters() {
    }

    public static Object convert(Object value) {
        return value instanceof Collection ? ((Collection) value).toArray() : value;
    }
}
