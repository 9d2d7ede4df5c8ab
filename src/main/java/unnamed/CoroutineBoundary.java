/*
 * A holder for a name that cannot be instantiated; the private constructor blocks instances.
 */
package unnamed;

/** Names the artificial stack frame that marks a coroutine boundary. */
public final class CoroutineBoundary {
    private CoroutineBoundary() {
    }
}
