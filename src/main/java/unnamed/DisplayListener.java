/*
 * Two callbacks that mark the start and the end of a display period.
 */
package unnamed;

/** Told when the renderer starts and stops showing Flutter UI. */
public interface DisplayListener {
    void onDisplayed();

    void onNoLongerDisplayed();
}
