package unnamed;

/** Told when a menu closes and when a submenu opens (true if it handled the opening). */
public interface EventDispatcher {
    void onChildChanged(MenuHolder menu, boolean allMenusAreClosing);

    boolean dispatchEvent(MenuHolder subMenu);
}
