/*
 * Declares a single release method for freeing held resources.
 */
package unnamed;

/** Frees its resources on release(). */
public interface Releasable {
    void release();
}
