/*
 * A map stored as two lists that share indexes, which keeps a key and its value at the same
 * position. Lookup by key is a linear equals search. size follows the list length through put and
 * removeAt.
 */
package unnamed;

import java.util.ArrayList;

/** A map kept as parallel key and value arrays. */
public class EntryArrayMap {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();
    public int size;

    public Object keyAt(int i) {
        return keys.get(i);
    }

    public Object valueAt(int i) {
        return values.get(i);
    }

    public Object setValueAt(int i, Object value) {
        return values.set(i, value);
    }

    public Object removeAt(int i) {
        keys.remove(i);
        size--;
        // Both lists drop the same index, so the later pairs shift down together.
        return values.remove(i);
    }

    public void put(Object key, Object value) {
        int i = keys.indexOf(key);
        // A key that is already present keeps its slot and only its value changes, so size stays
        // the same.
        if (i >= 0) {
            values.set(i, value);
            return;
        }
        keys.add(key);
        values.add(value);
        size++;
    }
}
