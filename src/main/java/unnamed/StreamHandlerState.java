/*
 * A mutable holder; eventSink stays null until a sink is assigned.
 */
package unnamed;

/** The sink of a stream while the Dart side listens. */
public final class StreamHandlerState {
    public LocationStateListener eventSink;
}
