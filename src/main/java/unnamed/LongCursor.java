/*
 * Steps a caller through long values until next() reports that none remain.
 */
package unnamed;

/** A cursor over long values: next() moves on and tells whether a value is there. */
public interface LongCursor {
    boolean next();
}
