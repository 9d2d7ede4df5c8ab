/*
 * Checked exception with only a message and no cause.
 */
package unnamed;

/** A car model object could not be packed for the host. */
public final class BundlingException extends Exception {
    public BundlingException(String message) {
        super(message);
    }
}
