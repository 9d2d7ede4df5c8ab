/*
 * Builds flows that remember a context, buffer capacity and overflow option while still collecting
 * from their source. wrap returns the source itself when all three are defaults; otherwise Wrapped
 * records them and forwards collect to the source. Rewrapping a Wrapped always goes back to its
 * source, so options never stack.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Flow operators. */
public final class FlowOps {
    private FlowOps() {
    }

    /** flow itself when the options change nothing; else a flow that keeps them and collects flow in the collector's context. */
    public static FusibleFlow wrap(FusibleFlow flow, Frame context, int capacity, BufferOverflow overflow) {
        // Defaults are a null or empty context, OPTIONAL_CHANNEL capacity and SUSPEND; any other
        // value forces a wrapper.
        if ((context == null || (Object) context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) && capacity == kotlinx.coroutines.channels.Channel.OPTIONAL_CHANNEL && overflow == BufferOverflow.SUSPEND) {
            return flow;
        }
        return new Wrapped(flow, context, capacity, overflow);
    }

    public static final class Wrapped implements FusibleFlow {
        public final FusibleFlow source;
        public final Frame context;
        public final int capacity;
        public final BufferOverflow overflow;

        Wrapped(FusibleFlow source, Frame context, int capacity, BufferOverflow overflow) {
            this.source = source;
            this.context = context;
            this.capacity = capacity;
            this.overflow = overflow;
        }

        @Override
        public Object collect(FlowCollector collector, Continuation continuation) {
            return source.collect(collector, continuation);
        }

        @Override
        public FusibleFlow wrap(Frame context, int capacity, BufferOverflow overflow) {
            return FlowOps.wrap(source, context, capacity, overflow);
        }
    }
}
