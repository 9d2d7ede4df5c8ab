/*
 * An entry that orders by key alone but equals any Map.Entry with the same key and value, using
 * the standard entry hash. Writes go through the owning map's mutability check.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** An entry of the sorted list part of a HybridSortedMap. */
public final class HybridSortedMapEntry implements Map.Entry, Comparable {
    public final HybridSortedMap map;
    public final Comparable key;
    public Object value;

    public HybridSortedMapEntry(HybridSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // Called before the value changes, so whatever checkMutable throws leaves the entry
        // unchanged.
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(Object o) {
        // Values are ignored: two entries with one key compare as 0 even when equals says they
        // differ; a non-entry argument throws ClassCastException.
        return key.compareTo(((HybridSortedMapEntry) o).key);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        return Objects.equals(key, e.getKey()) && Objects.equals(value, e.getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with null as 0, so it matches equal entries of other maps.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
