/*
 * Fixed-size list over an array; AbstractList makes add and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** An unmodifiable list. */
public final class ReadOnlyList extends AbstractList<Object> {
    private final Object[] items;

    /**
     * Package-private, so instances come from the builder, which hands over a fresh array.
     */
    ReadOnlyList(Object[] items) {
        this.items = items;
    }

    public static ReadOnlyListBuilder builder() {
        return new ReadOnlyListBuilder();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
