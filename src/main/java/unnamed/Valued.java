/*
 * Exposes the string form of a style property value.
 */
package unnamed;

/** A style property value with its string form. */
public interface Valued {
    String getValue();
}
