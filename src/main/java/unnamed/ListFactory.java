/*
 * Two array-to-list helpers that differ in sharing: listOf copies the array and forbids changes,
 * while asList is a live fixed-size view.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    /** A read-only list of the given items, in order. */
    public static List listOf(Object[] items) {
        return java.util.Collections.unmodifiableList(Arrays.asList(items.clone()));
    }

    /** A fixed-size list view of the array. */
    public static List asList(Object[] items) {
        // Writes to the array show through the list, and set writes back to the array. add and
        // remove throw UnsupportedOperationException.
        return Arrays.asList(items);
    }
}
