/*
 * Adapts a handler to a one-argument function: invoke casts its argument to Throwable, passes it
 * to handle, and returns Kotlin's Unit value.
 */
package unnamed;

import kotlin.Unit;

/** A job completion handler: invoke(cause) hands the throwable to handle. */
public abstract class ExceptionHandler implements SingleArgFunction {
    public abstract boolean isOnCancelling();

    public abstract void handle(Throwable cause);

    @Override
    public final Object invoke(Object cause) {
        handle((Throwable) cause);
        return Unit.INSTANCE;
    }
}
