package unnamed;

import kotlin.coroutines.Continuation;

/// A suspending action taking one argument.
public abstract interface SuspendAction {
    /**
     * Follows Kotlin's suspend convention: the result is returned or later delivered through
     * continuation.
     */
    public abstract Object invoke(Object input, Continuation continuation);
}
