/*
 * Marks itself closed on close; allMenus has no effect in this base class.
 */
package unnamed;

/** A menu; the root menu is its own root. */
public class MenuHolder {
    public boolean open = true;

    public MenuHolder getRootMenu() {
        return this;
    }

    public void close(boolean allMenus) {
        open = false;
    }
}
