package unnamed;

public class ErrorLoggingJob extends CoroutineJob {
    @Override
    public final boolean handleException(Throwable th) {
        // Passes the exception to the handler, then returns true to mark it handled.
        JsonConverter.handleCoroutineException(context, th);
        return true;
    }

    public ErrorLoggingJob(Frame parentContext, boolean active) {
        super(parentContext, active);
    }
}
