/*
 * Load exception subtype with three constructors: message only, message with cause, or cause only.
 */
package unnamed;

public final class ProcessingException extends LoadException {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
