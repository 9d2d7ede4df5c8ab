/*
 * Gathers unrelated helpers: fields that hold a font load's result or failure, a long-to-int
 * narrowing that refuses overflow, a pass-through to kotlinx coroutine exception handling, and a
 * recursive conversion of plain Java collections into bindgen Value trees. The callback fields are
 * plain, unsynchronized writes, and the static helpers share no state.
 */
package unnamed;

/** Value conversions. */
public final class JsonConverter {
    public JsonConverter() {
    }

    // The emoji font load callback role (TaskRunnable kind 16): the result, or the failure.
    public Object loaded;
    public Throwable failure;

    public void onLoaded(Object metadata) {
        loaded = metadata;
    }

    public void onFailed(Throwable error) {
        failure = error;
    }

    /** The long as an int; a value outside the int range throws IllegalArgumentException. */
    public static int checkedCast(long value) {
        // Narrowing keeps the low 32 bits, so any value that changes on the round trip is out of
        // range. 2147483648L becomes -2147483648 and throws, while -5L passes through.
        if ((int) value != value) {
            throw new IllegalArgumentException("Out of int range: " + value);
        }
        return (int) value;
    }

    /** Hands an uncaught coroutine exception to the context's handler, else to the thread's. */
    public static void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** Plain Java values (numbers, text, booleans, lists, maps, Values) as a map style Value; null stays null. */
    public static com.mapbox.bindgen.Value fromMap(java.util.Map map) {
        return toValue(map);
    }

    public static com.mapbox.bindgen.Value fromList(java.util.List list) {
        return toValue(list);
    }

    private static com.mapbox.bindgen.Value toValue(Object value) {
        if (value == null || value instanceof com.mapbox.bindgen.Value) return (com.mapbox.bindgen.Value) value;
        // Every Number becomes a double, so an Integer 3 and a Double 3.0 give the same Value.
        if (value instanceof Number) return new com.mapbox.bindgen.Value(((Number) value).doubleValue());
        if (value instanceof Boolean) return new com.mapbox.bindgen.Value((Boolean) value);
        // Lists and maps recurse, so nested collections convert at any depth. A null element or
        // map value stays null inside the result.
        if (value instanceof java.util.List) {
            java.util.List<com.mapbox.bindgen.Value> items = new java.util.ArrayList<>();
            for (Object item : (java.util.List) value) items.add(toValue(item));
            return new com.mapbox.bindgen.Value(items);
        }
        if (value instanceof java.util.Map) {
            java.util.HashMap<String, com.mapbox.bindgen.Value> entries = new java.util.HashMap<>();
            for (Object e : ((java.util.Map) value).entrySet()) {
                java.util.Map.Entry en = (java.util.Map.Entry) e;
                // Keys go through String.valueOf, so the key 7 becomes "7" and a null key becomes
                // "null". When two keys have the same text, the entry seen later in iteration
                // replaces the earlier one.
                entries.put(String.valueOf(en.getKey()), toValue(en.getValue()));
            }
            return new com.mapbox.bindgen.Value(entries);
        }
        // Anything else, Strings included, becomes a text Value built from toString.
        return new com.mapbox.bindgen.Value(value.toString());
    }
}
