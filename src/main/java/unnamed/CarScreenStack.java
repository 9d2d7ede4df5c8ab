/*
 * Holds the car's screens as a deque whose head is the top screen; popping removes that screen and
 * moves its lifecycle to destroyed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayDeque;

/** The car's screen stack (the car library's ScreenManager); popScreen() pops the top screen, as the back button does. */
public final class CarScreenStack implements ServiceRef {
    public final ArrayDeque<BaseScreen> screens = new ArrayDeque<>();

    public void popScreen() {
        // The root screen stays.
        if (screens.size() > 1) {
            screens.pop().lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }
}
