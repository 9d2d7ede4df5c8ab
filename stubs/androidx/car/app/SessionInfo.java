// Stand-in for the Android Auto library's SessionInfo: which car display a session is for.
package androidx.car.app;

public final class SessionInfo {
    /**
     * Drops the id, which the library's SessionInfo keeps along with a display type.
     */
    public SessionInfo(String sessionId) {
    }
}
