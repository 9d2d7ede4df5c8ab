/*
 * Static helpers for logging and for building strings.
 */
package unnamed;

import android.util.Log;

/** Small string helpers. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static void logWarning(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }

    /**
     * Returns the builder's whole content, not just the added part: with sb "a", value "b" and
     * last ';' it gives "ab;".
     */
    public static String appendAndFinish(StringBuilder sb, String value, char last) {
        return sb.append(value).append(last).toString();
    }
}
