/*
 * A suspending block that writes values into a collector. collect is a static shortcut that just
 * runs the given block with the given collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending block that emits into a collector. */
public interface ContinuationSource {
    Object run(FlowCollector collector, Continuation continuation);

    static Object collect(ContinuationSource source, FlowCollector collector, Continuation continuation) {
        return source.run(collector, continuation);
    }
}
