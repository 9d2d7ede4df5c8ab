/*
 * A presenter's listener for menus closing and for submenus asking to open.
 */
package unnamed;

/** Told when a menu closes and when a submenu opens (true if it handled the opening). */
public interface MenuPresenterCallback {
    void onCloseMenu(MenuHolder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuHolder subMenu);
}
