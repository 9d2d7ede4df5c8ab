/*
 * Continuation that can also handle, deliver or fail values using resume markers.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResponseHandler extends Continuation {
    ResumeToken handle(Object value, ResumeMarker marker);
    void deliver(Object value, ResumeMarker marker);
    void fail(Object failure);
}
