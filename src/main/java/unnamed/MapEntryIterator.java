/*
 * Walks an `EntryArrayMap` by index. The iterator is also the `Map.Entry` it returns, so each
 * `next()` returns this same object, now pointing at the new index. The entry methods read the
 * container at `index` and work only while `valid`, which holds after `next()` and before
 * `remove()`. A retained entry therefore changes as iteration moves on. `remove` deletes at
 * `index` and steps both `index` and `end` back, so the following `next()` lands on the element
 * that shifted into the gap.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over the entries of an [EntryArrayMap], returning itself as the current entry.
 */
public final class MapEntryIterator implements Iterator, Map.Entry {

    public MapEntryIterator(EntryArrayMap map) {
        this.container = map;
        // `end` is the last index. An empty map gives -1, so `hasNext` is false at once.
        end = map.size - 1;
        // Starts before the first element, so the first `next()` moves to index 0.
        index = -1;
    }

    public final EntryArrayMap container;

    public int end;
    public int index;
    /**
     * Set by `next()` and cleared by `remove()`. Every entry accessor fails while it is false.
     */
    public boolean valid;

    @Override
    public final boolean equals(Object other) {
        if (valid) {
            if (other instanceof Map.Entry) {
                Map.Entry e = (Map.Entry) other;
                // Compares key and value with the other entry, allowing nulls on either side.
                return Objects2.areEqual(e.getKey(), container.keyAt(index)) && Objects2.areEqual(e.getValue(), container.valueAt(index));
            }
            return false;
        } else {
            ErrorLogger.failState("This container does not support retaining Map.Entry objects");
            return false;
        }
    }


    public final Object getKey() {
        if (valid) {
            return container.keyAt(index);
        } else {
            ErrorLogger.failState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }


    public final Object getValue() {
        if (valid) {
            return container.valueAt(index);
        } else {
            ErrorLogger.failState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }


    public final boolean hasNext() {
        // With a size of 3, `end` is 2. Index values -1, 0 and 1 give true, so there are three
        // `next()` calls, and 2 gives false.
        return index < end;
    }

    @Override
    public final int hashCode() {
        if (valid) {
            Object key = container.keyAt(index);
            Object value = container.valueAt(index);
            // The key hash XOR the value hash, with null counting as 0, as `Map.Entry` specifies.
            return (key != null ? key.hashCode() : 0) ^
                    (value != null ? value.hashCode() : 0);
        } else {
            ErrorLogger.failState("This container does not support retaining Map.Entry objects");
            return 0;
        }
    }


    public final Object next() {
        if (hasNext()) {
            index++;
            valid = true;
            return this;
        } else {
            IteratorErrors.noSuchElement();
            return null;
        }
    }

    public final void remove() {
        if (valid) {
            container.removeAt(index);
            // Example: removing index 1 of 3 moves the old index 2 down to 1. `index` becomes 0
            // and `end` becomes 1, so the next `next()` returns the shifted element.
            index--;
            end--;
            valid = false;
        } else {
            // A `remove()` before the first `next()`, or twice without a `next()` in between,
            // fails.
            Errors.illegalState();
        }
    }

    public final Object setValue(Object newValue) {
        if (valid) {
            return container.setValueAt(index, newValue);
        } else {
            ErrorLogger.failState("This container does not support retaining Map.Entry objects");
            return null;
        }
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
