/*
 * The continuation for ChunkProcessor.process: on resume it stores the result, sets the sign bit
 * of label and calls process again, passing itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final ChunkProcessor owner;

    public StateMachineContinuation(ChunkProcessor chunkProcessor, Continuation continuation) {
        super(continuation);

        owner = chunkProcessor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        return owner.process(null, this);
    }
}
