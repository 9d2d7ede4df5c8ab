package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Resumption frame for load. It re-enters the loader with itself and a null first argument.
 */
public final class SuspendContinuation extends ContinuationBase {

    public Object result;
    public int stateBits;

    public final SuspendingLoader registrar;

    public SuspendContinuation(SuspendingLoader registrar, Continuation continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return registrar.load(null, this);
    }
}
