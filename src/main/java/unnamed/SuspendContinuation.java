/*
 * A continuation for a suspending load. invokeSuspend saves the result, sets the top bit of
 * stateBits, and calls loader.load again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationBase {

    public Object result;
    public int stateBits;

    public final SuspendingLoader loader;

    public SuspendContinuation(SuspendingLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
