package unnamed;

/**
 * Abstract checked base exception; subclasses choose the constructor.
 */
public abstract class LoadException extends Exception {
    public LoadException(String setMessage) {
        super(setMessage);
    }

    public LoadException(String setMessage, Throwable th) {
        super(setMessage, th);
    }

    public LoadException(Throwable th) {
        super(th);
    }
}
