/*
 * Sorted map that keeps its smallest keys, at most 16, in a list searched by binary search, and
 * all larger keys in a TreeMap overflow. Keys must be Comparable. Every list key is smaller than
 * every overflow key, and overflow holds entries only while the list is full. An insert that
 * pushes the list past 16 spills its last entry into overflow, and a removal from the list pulls
 * the smallest overflow entry back in. Setting immutable makes clear, put and remove throw through
 * checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class HybridSortedMap extends AbstractMap {
    /**
     * Sorted list part. It starts as the shared empty list and becomes an ArrayList of capacity 16
     * on the first insert that lands in it.
     */
    public List entries;
    /**
     * Keys above the list's range. It is the shared empty map until the first spill replaces it
     * with a TreeMap.
     */
    public Map overflow;
    /**
     * Descending view of overflow once overflow is a TreeMap, otherwise the empty map.
     */
    public Map descendingView;
    /**
     * Built on the first entrySet() call and reused by later calls.
     */
    public volatile EntrySetView entrySetView;
    public boolean immutable;

    public static final int DEFAULT_INDEX = 0;

    public static HybridSortedMap create() {
        HybridSortedMap map = new HybridSortedMap();
        map.entries = Collections.EMPTY_LIST;
        map.overflow = Collections.EMPTY_MAP;
        map.descendingView = Collections.EMPTY_MAP;
        return map;
    }

    /**
     * Returns the key's index, or -(insertion point + 1) when the key is absent. The last element
     * is checked first, so keys above the range skip the search. Example with keys [2, 5, 9] and
     * key 7: 7 < 9, so the search runs; mid 1 (5) moves low to 2, mid 2 (9) moves high to 1, and
     * the result is -3, insertion point 2. Key 10 returns -4 at once, and an empty list returns
     * -1.
     */
    public final int findIndex(Comparable key) {
        int size = this.entries.size();
        int high = size - 1;
        if (high >= 0) {
            int compareToLast = key.compareTo(((HybridSortedMapEntry) this.entries.get(high)).key);
            if (compareToLast > 0) {
                return -(size + 1);
            }
            if (compareToLast == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            int mid = (low + high) / 2;
            int compareToMid = key.compareTo(((HybridSortedMapEntry) this.entries.get(mid)).key);
            if (compareToMid < 0) {
                high = mid - 1;
            } else if (compareToMid <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final Map.Entry entryAt(int i) {
        return (Map.Entry) this.entries.get(i);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        // clear() is not called on collections that are already empty, so the shared empty
        // placeholders are left untouched.
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object key) {
        // A key that is not Comparable fails this cast with ClassCastException.
        Comparable comparable = (Comparable) key;
        return findIndex(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    public final Set overflowEntrySet() {
        if (this.overflow.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return this.overflow.entrySet();
    }

    public final SortedMap getOverflowSortedMap() {
        checkMutable();
        // Swaps the empty placeholder for a TreeMap once. Overflow is only ever filled through
        // this TreeMap, so a non-empty overflow is already sorted.
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            this.overflow = new TreeMap<>();
            this.descendingView = ((TreeMap) this.overflow).descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, 1);
        }
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HybridSortedMap)) {
            return super.equals(o);
        }
        HybridSortedMap other = (HybridSortedMap) o;
        // Same-class comparison avoids the generic entry-set walk when both maps have the same
        // layout.
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int listSize = this.entries.size();
        // Equal totals with different list sizes fall back to comparing the entry sets.
        if (listSize != other.entries.size()) {
            return entrySet().equals(other.entrySet());
        }
        // Both lists are sorted, so equal maps hold equal entries at equal positions.
        for (int i = 0; i < listSize; i++) {
            if (!entryAt(i).equals(other.entryAt(i))) {
                return false;
            }
        }
        // Overflow needs comparing only when it is non-empty.
        if (listSize != size) {
            if (!this.overflow.equals(other.overflow)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final Object putInternal(Comparable key, Object value) {
        checkMutable();
        // A key already in the list has its value replaced, and the entry's setValue result is
        // returned.
        int index = findIndex(key);
        if (index >= 0) {
            return ((HybridSortedMapEntry) this.entries.get(index)).setValue(value);
        }
        checkMutable();
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(16);
        }
        // Example: a full list of keys 2, 4, …, 32 and key 3 gives index -2, which is insertion
        // point 1; 32 moves to overflow and 3 goes in at position 1. Key 40 gives insertion point
        // 16 and goes straight to overflow, where put returns any value the key already had there.
        int insertionPoint = -(index + 1);
        if (insertionPoint >= 16) {
            return getOverflowSortedMap().put(key, value);
        }
        // The array part holds at most 16 entries; the last one spills into the overflow map
        if (this.entries.size() == 16) {
            HybridSortedMapEntry last = (HybridSortedMapEntry) this.entries.remove(15);
            getOverflowSortedMap().put(last.key, last.value);
        }
        // A new key placed in the list returns null.
        this.entries.add(insertionPoint, new HybridSortedMapEntry(this, key, value));
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object key) {
        Comparable comparable = (Comparable) key;
        int index = findIndex(comparable);
        if (index < 0) {
            return this.overflow.get(comparable);
        }
        return ((HybridSortedMapEntry) this.entries.get(index)).value;
    }

    /**
     * Refills the list with the smallest overflow entry, which TreeMap iteration yields first.
     * This keeps the list full and ordered while overflow still has entries.
     */
    public final Object removeAt(int i) {
        checkMutable();
        Object removed = ((HybridSortedMapEntry) this.entries.remove(i)).value;
        if (!this.overflow.isEmpty()) {
            Iterator it = getOverflowSortedMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            this.entries.add(new HybridSortedMapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
            it.remove();
        }
        return removed;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        // Sums the hashes of the list entries and adds the overflow's hash, which for a TreeMap is
        // itself a sum of entry hashes.
        int size = this.entries.size();
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += ((HybridSortedMapEntry) this.entries.get(i)).hashCode();
        }
        return this.overflow.size() > 0 ? hash + this.overflow.hashCode() : hash;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        return putInternal((Comparable) key, value);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        Comparable comparable = (Comparable) key;
        int index = findIndex(comparable);
        if (index >= 0) {
            return removeAt(index);
        }
        // A key missing from the list can only be in overflow.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(comparable);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return this.overflow.size() + this.entries.size();
    }
}
