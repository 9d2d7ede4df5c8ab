package unnamed;

/** Marks a read-only Iterable. */
public interface IterableMarker {
}
