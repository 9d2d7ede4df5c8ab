/*
 * Concatenates two sequences into a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** A new list with the items of first followed by those of second. */
    public static ArrayList plus(Collection first, Iterable second) {
        // The copy leaves first unchanged; second's items are then appended in iteration order.
        ArrayList result = new ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }
}
