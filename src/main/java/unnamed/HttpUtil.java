/*
 * Compares string arrays pairwise under a caller's comparator, costing the product of their
 * lengths in comparisons.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class HttpUtil {
    private HttpUtil() {
    }

    /** The elements of first that also appear in second (equal by comparator), in first's order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String[] intersect(String[] first, String[] second, Comparator comparator) {
        List<String> result = new ArrayList<>();
        // Duplicates in first are kept: first {a, b, a} with second {a} gives {a, a}.
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) {
                    result.add(a);
                    // Stopping at the first match adds each element of first at most once.
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /** True if any element of first appears in second (equal by comparator). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean hasIntersection(String[] first, String[] second, Comparator comparator) {
        // An empty first, or a null or empty second, returns false without comparing anything.
        if (first.length == 0 || second == null || second.length == 0) return false;
        for (String a : first) {
            for (String b : second) {
                if (comparator.compare(a, b) == 0) return true;
            }
        }
        return false;
    }
}
