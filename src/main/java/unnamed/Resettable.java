/*
 * Single-method contract for objects that can be reused after reset.
 */
package unnamed;

/** Goes back to its initial state on reset(). */
public interface Resettable {
    void reset();
}
