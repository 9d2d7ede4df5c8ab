/*
 * Holds either a route line's id, precision and flat coordinates, or a growable long array with an
 * error slot, and each constructor fills one role. Values are appended by add and read back by
 * get, which checks the index against size rather than the array length.
 */
package unnamed;

/** The route line sent by the Dart side: its id and flat lat/lon pairs, with the coordinate precision. */
public final class LongList {
    public final int id;
    public final int precision;
    public final double[] coordinates;

    public LongList(int id, int precision, double[] coordinates) {
        this.id = id;
        this.precision = precision;
        this.coordinates = coordinates;
    }

    // Media roles: a growable long array (seek index), and a load error's info (playlists).
    public int size;
    public long[] values;
    public java.io.IOException error;

    public LongList(int capacity) {
        this(0, 0, null);
        this.values = new long[capacity];
    }

    public void add(long value) {
        if (size == values.length) {
            // Doubling plus one lets a zero capacity grow: 0 becomes 1, then 3, then 7.
            values = java.util.Arrays.copyOf(values, size * 2 + 1);
        }
        values[size++] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}
