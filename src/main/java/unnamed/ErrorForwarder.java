/*
 * Exception handler that hands each throwable to a single-argument callback and reports false from
 * isOnCancelling.
 */
package unnamed;

public final class ErrorForwarder extends ExceptionHandler {
    public final SingleArgFunction callback;

    public ErrorForwarder(SingleArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void handle(Throwable cause) {
        this.callback.invoke(cause);
    }
}
