/*
 * Wraps Collections.addAll, which adds the array's items in order; for a set, items already
 * present do not count as a change.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

/** Collection helpers. */
public final class CollectionHelpers {
    private CollectionHelpers() {}

    /** Adds every item; true when the collection changed. */
    public static boolean addAll(Collection target, Object[] items) {
        return Collections.addAll(target, items);
    }
}
