package unnamed;

/**
 * Adds no state; each constructor only passes the message and cause on to LoadException.
 */
public final class ProcessingException extends LoadException {
    public ProcessingException(String str) {
        super(str);
    }

    public ProcessingException(String str, Throwable th) {
        super(str, th);
    }

    public ProcessingException(Throwable th) {
        super(th);
    }
}
