package unnamed;

/** Marks a flow whose collection can be cancelled. */
public interface Cancellable {
}
