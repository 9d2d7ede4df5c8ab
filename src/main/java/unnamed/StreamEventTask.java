/*
 * A general posted runnable whose work depends on kind. The target and the argument are cast only
 * when the kind matches.
 */
package unnamed;

/** A task posted to a handler. Kind 10: hands a status event to the exchange's keyed holder. */
public final class StreamEventTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public StreamEventTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Every other kind does nothing when run.
        if (kind == 10) {
            ((Exchange) target).dispatchStreamEvent((StatusEvent) arg);
        }
    }
}
