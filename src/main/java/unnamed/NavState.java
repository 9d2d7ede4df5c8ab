/*
 * Maps the Dart side's trip phase strings to constants; entries lists them in declaration order
 * and cannot be modified.
 */
package unnamed;

import java.util.List;

/** The trip phase named by the Dart side's "phase" key. */
public enum NavState {
    IDLE("idle"), NAVIGATING("navigating"), ARRIVED("arrived");

    public static final List<NavState> entries = List.of(values());

    public final String key;

    NavState(String key) {
        this.key = key;
    }
}
