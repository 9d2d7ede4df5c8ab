/*
 * getRootMenu asks the parent, so at any depth of nesting the answer is whatever the topmost menu
 * returns.
 */
package unnamed;

/** A submenu: opened from an item of its parent menu. */
public class SubMenuHolder extends MenuHolder {
    public final MenuHolder parentMenu;
    public final MenuItemHolder item;

    public SubMenuHolder(MenuHolder parentMenu, MenuItemHolder item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuHolder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
