/*
 * One suspending entry point that takes an input and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending task; ResumeContinuation re-enters execute when it resumes. */
public interface SuspendTask {
    Object execute(Object input, Continuation continuation);
}
