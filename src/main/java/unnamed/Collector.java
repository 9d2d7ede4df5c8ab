package unnamed;

import kotlin.coroutines.Continuation;

/** A cold flow: collect runs it into a Collector2. */
public interface Collector {
    Object collect(Collector2 collector, Continuation continuation);
}
