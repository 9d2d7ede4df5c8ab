/*
 * Processes one chunk as a suspending call that takes a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending chunk processor that StateMachineContinuation re-enters. */
public interface ChunkProcessor {
    Object process(Object chunk, Continuation continuation);
}
