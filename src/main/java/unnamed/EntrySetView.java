/*
 * A Set view over a HybridSortedMap's entries that reads and writes through to the map. Iteration
 * walks the map's entry list by index first, then the overflow map's entries. add, remove and
 * contains compare a whole entry, key and value, against the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** The entry set of a HybridSortedMap: the list entries, then the overflow. */
public final class EntrySetView extends AbstractSet {
    public final HybridSortedMap map;

    /** kind is always 1 (ascending), the only kind HybridSortedMap makes. */
    public EntrySetView(HybridSortedMap map, int kind) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new Ascending();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object value = map.get(entry.getKey());
        // Values match by identity or by equals, so two null values also count as a match.
        return value == entry.getValue() || (value != null && value.equals(entry.getValue()));
    }

    @Override
    public boolean add(Object o) {
        // Adding an entry already mapped the same way returns false; otherwise the entry goes
        // through the map's put.
        if (contains(o)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) o;
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        // Removes by key only when that key currently holds the entry's value; a different value
        // leaves the map alone.
        if (!contains(o)) {
            return false;
        }
        map.remove(((Map.Entry) o).getKey());
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }

    final class Ascending implements Iterator {
        /**
         * pos indexes the entry list and starts at -1, so the first next reads index 0. Past the
         * list's end it keeps rising, and any pos at or beyond the list size means the overflow
         * part.
         */
        int pos = -1;
        boolean nextCalled;
        Iterator overflowIt;

        /**
         * The overflow iterator is made once, on first need, and then kept, so its position
         * carries across calls.
         */
        Iterator overflow() {
            if (overflowIt == null) {
                overflowIt = map.overflow.entrySet().iterator();
            }
            return overflowIt;
        }

        @Override
        public boolean hasNext() {
            // The list is checked first, and the overflow only when it has entries, so no iterator
            // is created for an empty overflow.
            return pos + 1 < map.entries.size() || (!map.overflow.isEmpty() && overflow().hasNext());
        }

        @Override
        public Object next() {
            nextCalled = true;
            if (++pos < map.entries.size()) {
                return map.entries.get(pos);
            }
            return overflow().next();
        }

        @Override
        public void remove() {
            // nextCalled is cleared after each remove, so two removes without a next between them
            // throw.
            if (!nextCalled) {
                throw new IllegalStateException("remove() was called before next()");
            }
            nextCalled = false;
            // The map's mutability check runs before anything is removed.
            map.checkMutable();
            if (pos < map.entries.size()) {
                // Decrementing pos after removal makes the next call read the entry that shifted
                // into the freed slot. With three list entries, removing at 1 leaves pos at 0, and
                // next returns the former entry 2.
                map.removeAt(pos--);
            } else {
                overflow().remove();
            }
        }
    }
}
