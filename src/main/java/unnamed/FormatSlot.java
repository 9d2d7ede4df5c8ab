/*
 * Holds a format that stays null until a read fills it, beside a capacity and separator fixed at
 * construction.
 */
package unnamed;

/** Receives the format when a queue read reports a format change. */
public final class FormatSlot {
    public final int capacity;
    public final char separator;
    public MediaPeriodContext format;

    public FormatSlot(int capacity, char separator) {
        this.capacity = capacity;
        this.separator = separator;
    }
}
