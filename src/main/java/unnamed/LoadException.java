/*
 * Abstract checked-exception base whose constructors pass a message, a cause or both to Exception.
 */
package unnamed;

public abstract class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }

    public LoadException(Throwable cause) {
        super(cause);
    }
}
