/*
 * Resumes a suspended call on its owner: invokeSuspend stores the result, sets the top bit of
 * label, and calls the owner's execute with this continuation.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ContinuationOwner owner;
    public FlowHandle flow;

    public ResultContinuation(ContinuationOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, false, this);
    }
}
