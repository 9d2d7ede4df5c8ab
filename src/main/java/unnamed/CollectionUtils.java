/*
 * Static helpers for copying, membership tests and size lookups on iterables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A copy of the iterable as a new list. */
    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static boolean contains(Iterable items, Object value) {
        // Collections use their own contains; other iterables are scanned with Objects2.areEqual
        // until the first match.
        if (items instanceof Collection) return ((Collection) items).contains(value);
        for (Object item : items) {
            if (Objects2.areEqual(item, value)) return true;
        }
        return false;
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable items) {
        // A non-collection can't report a size without being iterated, so 10 is returned for it; a
        // three-item list gives 3.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
