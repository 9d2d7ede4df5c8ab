/*
 * Static checks on strings: prefix and blank.
 */
package unnamed;

/** String helpers. */
public final class StringUtils {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        // A prefix longer than s gives false instead of throwing.
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean isNullOrBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
