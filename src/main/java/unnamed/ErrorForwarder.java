package unnamed;

/**
 * Every handled throwable goes to the callback; isOnCancelling always returns false.
 */
public final class ErrorForwarder extends ExceptionHandler {
    public final SingleArgFunction callback;

    public ErrorForwarder(SingleArgFunction singleArgFunction) {
        this.callback = singleArgFunction;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void handle(Throwable th) {
        this.callback.invoke(th);
    }
}
