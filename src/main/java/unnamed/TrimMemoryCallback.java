/*
 * A single callback that receives the trim level from its caller.
 */
package unnamed;

/** Told when the system asks the app to trim memory. */
public interface TrimMemoryCallback {
    void onTrimMemory(int level);
}
