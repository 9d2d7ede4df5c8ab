package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Flow whose collection is forwarded to the wrapped source, while wrapping with a context,
 * capacity or overflow option goes through FlowOps.
 */
public final class DelegatingCollector implements Collector, f90, Cancellable {
    public final ContinuationSource delegate;

    public DelegatingCollector(ContinuationSource continuationSource) {
        this.delegate = continuationSource;
    }

    @Override
    public final Object collect(Collector2 collectorAdapter, Continuation continuation) {
        return ContinuationSource.collect(this.delegate, collectorAdapter, continuation);
    }

    @Override
    public final f90 wrap(Frame coroutineContext, int i, Options bufferOverflow) {
        return FlowOps.wrap(this, coroutineContext, i, bufferOverflow);
    }
}
