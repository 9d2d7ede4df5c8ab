/*
 * Pairs a fixed menu with a callback that can be set or replaced later.
 */
package unnamed;

/** A menu presenter: its menu and the callback told of submenus. */
public final class MenuPresenterState {
    public final MenuHolder menu;
    public MenuPresenterCallback callback;

    public MenuPresenterState(MenuHolder menu) {
        this.menu = menu;
    }
}
