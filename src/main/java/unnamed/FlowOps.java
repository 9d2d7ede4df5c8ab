package unnamed;

import kotlin.coroutines.Continuation;

/** Flow operators. */
public final class FlowOps {
    private FlowOps() {
    }

    /** flow itself when the options change nothing; else a flow that keeps them and collects flow in the collector's context. */
    public static f90 wrap(f90 flow, Frame context, int capacity, Options overflow) {
        if ((context == null || (Object) context == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) && capacity == -3 && overflow == Options.SUSPEND) {
            return flow;
        }
        return new Wrapped(flow, context, capacity, overflow);
    }

    public static final class Wrapped implements f90 {
        public final f90 source;
        public final Frame context;
        public final int capacity;
        public final Options overflow;

        Wrapped(f90 source, Frame context, int capacity, Options overflow) {
            this.source = source;
            this.context = context;
            this.capacity = capacity;
            this.overflow = overflow;
        }

        @Override
        public Object collect(Collector2 collector, Continuation continuation) {
            return source.collect(collector, continuation);
        }

        @Override
        public f90 wrap(Frame context, int capacity, Options overflow) {
            return FlowOps.wrap(source, context, capacity, overflow);
        }
    }
}
