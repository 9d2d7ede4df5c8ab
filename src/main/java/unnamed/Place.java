/*
 * Immutable value for one saved destination: an id, its PlaceKind and a display label, none of
 * them checked.
 */
package unnamed;

/** A saved place the Dart side offers as a destination. */
public final class Place {
    public final String id;
    public final PlaceKind kind;
    public final String label;

    public Place(String id, PlaceKind kind, String label) {
        this.id = id;
        this.kind = kind;
        this.label = label;
    }
}
