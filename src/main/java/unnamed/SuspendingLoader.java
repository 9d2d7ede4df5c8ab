/*
 * One suspending method that takes a key and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending loader that SuspendContinuation re-enters. */
public interface SuspendingLoader {
    Object load(Object key, Continuation continuation);
}
