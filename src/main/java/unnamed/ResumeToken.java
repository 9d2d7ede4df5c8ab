/*
 * Immutable single-value wrapper; the Object it holds may be null.
 */
package unnamed;

/** A marker handed back by ResponseHandler.handle. */
public final class ResumeToken {
    public final Object value;

    public ResumeToken(Object value) {
        this.value = value;
    }
}
