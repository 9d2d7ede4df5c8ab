/*
 * A coroutine job that passes any exception to JsonConverter.handleCoroutineException with its
 * context, then reports the exception as handled.
 */
package unnamed;

public class ErrorLoggingJob extends CoroutineJob {
    @Override
    public final boolean handleException(Throwable exception) {
        JsonConverter.handleCoroutineException(context, exception);
        return true;
    }

    public ErrorLoggingJob(Frame parentContext, boolean active) {
        super(parentContext, active);
    }
}
