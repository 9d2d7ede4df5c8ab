// Stand-in for the Mapbox bindgen record helpers: text of one record field.
package com.mapbox.bindgen;

public final class RecordUtils {
    private RecordUtils() {}

    public static String fieldToString(Object field) {
        return String.valueOf(field);
    }
}
