/*
 * A callback that receives a single flag after a key event: true when the framework handled it.
 */
package unnamed;

/** Told whether the framework handled a key event. */
public interface KeyEventResponder {
    void onHandled(boolean handled);
}
