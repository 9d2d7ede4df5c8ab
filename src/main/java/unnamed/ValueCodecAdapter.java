/*
 * Turns a stored string back into a value object.
 */
package unnamed;

/** Decodes a stored value from its text form. */
public interface ValueCodecAdapter {
    Object decode(String encoded);
}
