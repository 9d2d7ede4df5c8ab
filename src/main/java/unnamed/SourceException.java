/*
 * An IOException subtype that carries only a message, so callers can catch it on its own.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class SourceException extends IOException {
    public SourceException(String message) {
        super(message);
    }
}
