/*
 * One suspending entry point that takes an input, a flag and the continuation to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending function that ResultContinuation re-enters when it resumes. */
public interface ContinuationOwner {
    Object execute(Object input, boolean flag, Continuation continuation);
}
