/*
 * Three full-buffer policies, as named: suspend, drop oldest, drop latest.
 */
package unnamed;

/** What a buffered flow does when its buffer is full. */
public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
