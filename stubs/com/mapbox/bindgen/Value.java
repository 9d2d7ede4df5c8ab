// Stand-in for the Mapbox bindgen Value: a JSON-like value (number, text, boolean, list or map) handed to the map style.
package com.mapbox.bindgen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Value {
    private final Object contents;

    public Value(double v) { contents = v; }

    public Value(String v) { contents = v; }

    public Value(boolean v) { contents = v; }

    public Value(List<Value> v) { contents = v; }

    public Value(HashMap<String, Value> v) { contents = v; }

    /** Double, String, Boolean, List of Value or Map of String to Value. */
    public Object getContents() { return contents; }

    @Override
    public boolean equals(Object o) { return o instanceof Value && Objects.equals(contents, ((Value) o).contents); }

    @Override
    public int hashCode() { return Objects.hashCode(contents); }

    @Override
    public String toString() {
        if (contents instanceof String) return "\"" + contents + "\"";
        if (contents instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Object e : ((Map) contents).entrySet()) {
                Map.Entry en = (Map.Entry) e;
                if (sb.length() > 1) sb.append(',');
                sb.append('"').append(en.getKey()).append("\":").append(en.getValue());
            }
            return sb.append('}').toString();
        }
        return String.valueOf(contents);
    }
}
