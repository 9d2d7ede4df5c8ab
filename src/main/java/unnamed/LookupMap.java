/*
 * A plain HashMap that only adds a constructor taking the initial capacity.
 */
package unnamed;

import java.util.HashMap;

/** A name-to-value table. */
public final class LookupMap extends HashMap<Object, Object> {
    public LookupMap(int initialCapacity) {
        super(initialCapacity);
    }
}
