package unnamed;

/** The receiving end of an event stream. */
public class EventSink {
    /** The Play services client whose progress this sink reports (ActionRunnable kind 12). */
    public com.google.android.gms.common.internal.PlayServicesClient delegate;

    /** Sends one event down the stream; the stream's end overrides it. */
    public void emit(Object event) {
    }
}
