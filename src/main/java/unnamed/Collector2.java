package unnamed;

import kotlin.coroutines.Continuation;

/** Receives the values of a flow (suspend emit). */
public interface Collector2 {
    Object emit(Object value, Continuation continuation);
}
