/*
 * Receives one value of any type, which may be null.
 */
package unnamed;

/** Takes one value. */
public interface ValueConsumer {
    void accept(Object value);
}
