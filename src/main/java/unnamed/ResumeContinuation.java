package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;

    public int label;
    public final SuspendTask owner;
    public SuspendState state;

    public ResumeContinuation(SuspendTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Re-enters execute with a null first argument. The stored result and the flagged label carry
     * the resumed state.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspending call that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
