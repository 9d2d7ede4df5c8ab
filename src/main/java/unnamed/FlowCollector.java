/*
 * Target of a flow's values; emit may suspend through its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Receives the values of a flow (suspend emit). */
public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
