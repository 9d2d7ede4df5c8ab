/*
 * A static check that scans the characters until the first one that is not whitespace.
 */
package unnamed;

/** String tests. */
public final class StringChecks {
    private StringChecks() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        // An empty sequence skips the loop and counts as blank; a null one throws.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }
}
