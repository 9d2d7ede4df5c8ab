/*
 * Passes kind and listener to PlayerHandler and also keeps the listener in its own field for
 * direct access.
 */
package unnamed;

/** A backend's callback: kind 8 hands window layouts to a WindowActivityTracker (the listener). */
public class WindowBackendCallback extends PlayerHandler {
    public final Object listener;

    public WindowBackendCallback(int kind, Object listener) {
        super(kind, listener);
        this.listener = listener;
    }
}
