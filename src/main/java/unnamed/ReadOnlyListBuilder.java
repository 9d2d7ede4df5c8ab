/*
 * Gathers items in order; build copies them into a new ReadOnlyList, so later adds don't change
 * lists already built.
 */
package unnamed;

import java.util.ArrayList;

/** Collects items for a ReadOnlyList. */
public final class ReadOnlyListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ReadOnlyListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ReadOnlyList build() {
        return new ReadOnlyList(items.toArray());
    }
}
