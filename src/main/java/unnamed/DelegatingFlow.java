/*
 * A flow that runs its wrapped block on collect and hands context, capacity and overflow changes
 * to FlowOps.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Flow whose collection is forwarded to the wrapped source, while wrapping with a context,
 * capacity or overflow option goes through FlowOps.
 */
public final class DelegatingFlow implements Flow, FusibleFlow, Cancellable {
    public final ContinuationSource delegate;

    public DelegatingFlow(ContinuationSource continuationSource) {
        this.delegate = continuationSource;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Collection runs the block directly with the caller's collector and continuation, so each
        // collect runs it afresh.
        return ContinuationSource.collect(this.delegate, collector, continuation);
    }

    @Override
    public final FusibleFlow wrap(Frame context, int capacity, BufferOverflow overflow) {
        // Returns whatever FlowOps builds around this flow; this instance's delegate is left as it
        // is.
        return FlowOps.wrap(this, context, capacity, overflow);
    }
}
