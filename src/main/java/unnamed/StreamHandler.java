/*
 * Callers implement both methods, and the sink arrives only with onListen.
 */
package unnamed;

/** An event stream's Dart-side listen and cancel. */
public interface StreamHandler {
    void onListen(Object arguments, EventSink sink);

    void onCancel(Object arguments);
}
