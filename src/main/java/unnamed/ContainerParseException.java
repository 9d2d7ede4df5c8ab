/*
 * Parser exception subtype signalling that the container structure itself is malformed.
 */
package unnamed;

/** A malformed container (e.g. no Ogg page). */
public class ContainerParseException extends ParserException {
    public ContainerParseException(String message) {
        super(message);
    }
}
