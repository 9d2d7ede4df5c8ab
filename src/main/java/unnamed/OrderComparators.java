/*
 * Shares one raw natural-order comparator; the elements it compares must be mutually Comparable
 * and non-null.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparators {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator NATURAL = Comparator.naturalOrder();

    private OrderComparators() {
    }
}
