/*
 * Lists the saved-place types, each tied to the string key the Dart side sends.
 */
package unnamed;

import java.util.List;

/** What a saved place is, by the Dart side's "kind" key. */
public enum PlaceKind {
    HOME("home"), WORK("work"), FAVORITE("favorite");

    /**
     * Unmodifiable list of all constants in declaration order.
     */
    public static final List<PlaceKind> entries = List.of(values());

    public final String key;

    PlaceKind(String key) {
        this.key = key;
    }
}
