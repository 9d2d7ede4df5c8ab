/*
 * Hands the completion to the Kotlin base, which resumes it when this frame finishes.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Resumption frame of a suspending function (the Kotlin ContinuationImpl). */
public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
