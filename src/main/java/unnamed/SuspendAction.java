package unnamed;

import kotlin.coroutines.Continuation;

/// A suspending action taking one argument.
public interface SuspendAction {
    /**
     * Follows Kotlin's suspend convention: the result is returned or later delivered through
     * continuation.
     */
    Object invoke(Object input, Continuation continuation);
}
