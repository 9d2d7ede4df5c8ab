/*
 * Supplies chunks to ChunkIterator, which calls first once and then next on each chunk it returns.
 */
package unnamed;

/** A sequence given by its first chunk and the step to the next one (null ends it). */
public interface ChunkSource {
    Object first();

    Object next(Object previous);
}
