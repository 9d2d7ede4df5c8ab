/*
 * Holds a session, a listener and a mutable state. sendEvent builds an EventData of the given type
 * and passes it to the listener together with counter.count.
 */
package unnamed;

/** A view's controller: sends its events to the listener and owns a releasable session. */
public class ViewController {
    public final Releasable session;
    public final EventListener listener;
    public Object state;

    public ViewController(Releasable session, EventListener listener) {
        this.session = session;
        this.listener = listener;
    }

    public Object getState() {
        return state;
    }

    /** Sends the event of this type, tagged with the current state, with the counter's flags. */
    public void sendEvent(Object state, int type, IdlingCounter counter) {
        listener.onEvent(new EventData(type), counter.count);
    }
}
