/*
 * Computes its value once, on the first get, under the object's lock, and then drops the
 * initializer.
 */
package unnamed;

/** A value computed once, on first get(), by its initializer. */
public final class LazyValue {
    private NullaryFunction initializer;
    private Object value;
    /**
     * A separate flag, not a null check, marks completion, so a null result is cached too.
     */
    private boolean done;

    public LazyValue(NullaryFunction initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        if (!done) {
            // If invoke throws, done stays false and the next get runs the initializer again.
            value = initializer.invoke();
            done = true;
            initializer = null;
        }
        return value;
    }
}
