/*
 * A flow whose collect pushes values into a collector under a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A cold flow: collect runs it into a FlowCollector. */
public interface Flow {
    Object collect(FlowCollector collector, Continuation continuation);
}
