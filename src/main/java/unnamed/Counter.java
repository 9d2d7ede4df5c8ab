/*
 * Holds a fixed kind and a mutable count that starts at zero.
 */
package unnamed;

/** A counter tagged with a kind. */
public final class Counter {
    public final int kind;
    public int count;

    public Counter(int kind) {
        this.kind = kind;
    }
}
