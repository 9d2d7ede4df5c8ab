/*
 * shown stays -1 until the first update copies progress into it.
 */
package unnamed;

/** Shows a progress value; update() publishes the latest one. */
public class ProgressHolder {
    public int progress;
    public int shown = -1;

    public void update() {
        shown = progress;
    }
}
