/*
 * A coroutine that attaches to its parent job at construction. It routes job exceptions to an
 * overridable hook that by default handles none of them.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine started in a parent context; exceptions that no parent takes go to handleException. */
public class CoroutineJob extends kotlinx.coroutines.AbstractCoroutine<Object> {
    /**
     * Captured once in the constructor, after the base class has built the context from the
     * parent.
     */
    public final CoroutineContext context;

    public CoroutineJob(Frame parentContext, boolean active) {
        // The true argument makes the base attach this job to the parent job right away; active
        // says whether it starts running.
        super(parentContext, true, active);
        this.context = getContext();
    }

    public boolean handleException(Throwable exception) {
        // false means the exception was not handled here; subclasses override this to take it.
        return false;
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }
}
