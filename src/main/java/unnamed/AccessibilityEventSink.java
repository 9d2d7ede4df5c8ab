package unnamed;

/** The reply to one channel message. */
public interface AccessibilityEventSink {
    void reply(Object reply);
}
