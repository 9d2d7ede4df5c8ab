/*
 * Base class whose body-event hooks are all empty, so subclasses override only the request or
 * response events they need.
 */
package unnamed;

import java.io.IOException;

/** Observes one call's body events. Does nothing unless overridden. */
public class CallEventListener {
    public void requestBodyStart(HttpCall call) {
    }

    public void requestBodyEnd(HttpCall call, long byteCount) {
    }

    public void requestFailed(HttpCall call, IOException e) {
    }

    public void responseBodyEnd(HttpCall call, long byteCount) {
    }

    public void responseFailed(HttpCall call, IOException e) {
    }
}
