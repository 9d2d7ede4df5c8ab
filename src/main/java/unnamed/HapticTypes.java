/*
 * Maps a feedback code to itself when it lies in 0 to 7.
 */
package unnamed;

/** Haptic feedback kinds: standard, light, medium, heavy, selection click, success, warning, error. */
public final class HapticTypes {
    /** The kind's index, or -1 for an unknown kind. */
    public static int ordinalOf(int feedback) {
        // Example: 3 gives 3; 8 or -1 gives -1.
        return feedback >= 0 && feedback <= 7 ? feedback : -1;
    }
}
