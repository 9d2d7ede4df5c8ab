package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A continuation that can also be handed a value with a marker, or a failure.
 */
public interface ResponseHandler extends Continuation {
    Result2 handle(Object value, Continuation2 marker);
    void deliver(Object value, Continuation2 marker);
    void fail(Object failure);
}
