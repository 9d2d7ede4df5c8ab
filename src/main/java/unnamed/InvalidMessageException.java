/*
 * Unchecked, so builders can throw it without declaring it; the message is fixed.
 */
package unnamed;

/** Thrown when a message is built with required fields missing. */
public final class InvalidMessageException extends RuntimeException {
    public InvalidMessageException() {
        super("Message was missing required fields.");
    }
}
