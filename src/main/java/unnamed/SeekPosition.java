/*
 * Mutable holder for a byte position that an extractor fills in.
 */
package unnamed;

/** A position an extractor asks its caller to continue reading from. */
public final class SeekPosition {
    public long position;
}
