/*
 * Wraps a status code. Only 0 counts as success, and toString shows the raw code.
 */
package unnamed;

/** A client connection result: code 0 is success; e.g. 4 means sign-in is required. */
public final class StatusEvent {
    public final int code;

    public StatusEvent(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "StatusEvent{code=" + code + "}";
    }
}
