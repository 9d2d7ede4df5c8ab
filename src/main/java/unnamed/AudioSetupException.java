/*
 * Checked exception that carries a string error code alongside the message given to Exception.
 */
package unnamed;

/** A live-audio setup failure with the error code that the channel reports. */
public final class AudioSetupException extends Exception {
    public final String code;

    public AudioSetupException(String code, String message) {
        super(message);
        this.code = code;
    }
}
