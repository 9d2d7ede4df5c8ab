// Stand-in for the Mapbox bindgen Expected: either an error or a value.
package com.mapbox.bindgen;

public final class Expected<E, V> {
    private final E error;
    private final V value;

    public Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public E getError() { return error; }

    public V getValue() { return value; }

    /** Maps a value to another. */
    public interface Transformer<T, R> {
        R invoke(T value);
    }
}
