/*
 * Static media helpers: shared empty arrays, the API level read once, short field keys, clamping,
 * exact scaling and floor searches.
 */
package unnamed;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Media helpers: empty arrays, the API level, clamping, scaling and floor binary searches. */
public final class MediaUtil {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MediaUtil() {
    }

    /** The short key of field i of a bundled value (i in base 36). */
    public static String indexKey(int i) {
        // For example, 10 gives "a" and 36 gives "10".
        return Integer.toString(i, Character.MAX_RADIX);
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** value * multiplier / divisor, rounded as asked. */
    public static long scale(long value, long multiplier, long divisor, RoundingMode mode) {
        // BigDecimal keeps the product exact before dividing, so the multiplication can't overflow
        // a long; 3 * 1 / 2 with HALF_UP gives 2.
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, mode).longValue();
    }

    /** Index of the last element <= value, never below 0. */
    public static int binarySearchFloor(LongList list, long value) {
        int low = 0, high = list.size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (list.get(mid) <= value) low = mid + 1; else high = mid - 1;
        }
        // high ends just before the first element greater than value: [10, 20, 30] with 25 gives
        // 1, and with 5 gives -1, which is raised to 0.
        return Math.max(0, high);
    }

    /**
     * Index of the last element below value (or equal to it when inclusive), kept in bounds: a
     * value before the first element gives 0.
     */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int low = 0, high = array.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            // Without inclusive, an equal element counts as above value: [10, 20, 30] with 20
            // gives 0, or 1 when inclusive.
            if (array[mid] < value || inclusive && array[mid] == value) low = mid + 1; else high = mid - 1;
        }
        return Math.max(0, high);
    }
}
