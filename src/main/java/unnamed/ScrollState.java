/*
 * Plain mutable scroll flags, plus a frame time that starts at -1.
 */
package unnamed;

public final class ScrollState {
    public boolean flingActive = false;
    public long lastFrameTime = -1L;
    public boolean scrollPending = false;
}
