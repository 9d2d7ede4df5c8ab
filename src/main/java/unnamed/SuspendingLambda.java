/*
 * Adds no behaviour of its own; the constructor only passes the arity and completion to the Kotlin
 * base class.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Base of suspending lambdas (the Kotlin SuspendLambda): arity plus the completion. */
public abstract class SuspendingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendingLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
