/*
 * Holds only a menu item's title, stored as given.
 */
package unnamed;

/** A menu item. */
public class MenuItemHolder {
    public final CharSequence title;

    public MenuItemHolder(CharSequence title) {
        this.title = title;
    }
}
