/*
 * Keeps extras in insertion order, one value per key.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Extra values for creating a view model, by key. */
public final class ExtrasHolder {
    public final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();
}
