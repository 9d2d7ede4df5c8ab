/*
 * Converts one untyped value into another through apply.
 */
package unnamed;

/** A one-value mapping. */
public interface Mapper {
    Object apply(Object value);
}
