/*
 * Forwards location-service state and other changes to the stream through the subclass's success.
 * An int state arrives boxed as an Integer.
 */
package unnamed;

/** A stream sink for location and network state: each change is sent as one event. */
public abstract class LocationStateListener extends EventSink {
    public abstract void success(Object event);

    /** 1 = location services on, 0 = off. */
    public void onStateChanged(int state) {
        success(state);
    }

    public void onChanged(Object value) {
        success(value);
    }
}
