/*
 * An IOException subtype with only a message, a separate class from SourceException for catching.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class StreamException extends IOException {
    public StreamException(String message) {
        super(message);
    }
}
