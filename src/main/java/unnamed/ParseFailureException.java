/*
 * A ParserException for one value that could not be parsed, carrying the underlying cause.
 */
package unnamed;

/** A value in media data that could not be parsed. */
public class ParseFailureException extends ParserException {
    public ParseFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
