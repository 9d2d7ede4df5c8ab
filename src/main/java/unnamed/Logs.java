/*
 * Holds static helpers for clamping, task-event logging through TaskScheduler's logger and compact
 * duration text, plus an instance method that loads a typeface from the first fetched font file.
 */
package unnamed;

/** Small shared helpers; each caller adds the ones it uses. */
public final class Logs {
    Logs() {}

    /** value kept within [min, max]. */
    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Logs a task event at FINE: the queue, the message padded to 22, then the task. */
    public static void log(QueuedTask task, TaskGroup queue, String message) {
        // The message is padded to 22 characters so task names line up in columns. The text is
        // built even when FINE logging is off.
        TaskScheduler.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /** A duration in nanoseconds as a 6-wide text in s, ms or µs, e.g. " 12 ms". */
    public static String formatDuration(long ns) {
        String s;
        // Thresholds sit half a unit below 1000, so rounding never yields 1000: 999_499 ns gives
        // 999 µs and 999_500 ns gives 1 ms. Negative values subtract half a unit before the
        // truncating division, so -1_500 ns becomes -2 µs.
        if (ns <= -999_500_000) {
            s = (ns - 500_000_000) / 1_000_000_000 + " s ";
        } else if (ns <= -999_500) {
            s = (ns - 500_000) / 1_000_000 + " ms";
        } else if (ns <= 0) {
            s = (ns - 500) / 1_000 + " µs";
        } else if (ns < 999_500) {
            s = (ns + 500) / 1_000 + " µs";
        } else if (ns < 999_500_000) {
            s = (ns + 500_000) / 1_000_000 + " ms";
        } else {
            s = (ns + 500_000_000) / 1_000_000_000 + " s ";
        }
        // For example, 12_345_678 ns takes the ms branch: (12_345_678 + 500_000) / 1_000_000 = 12,
        // which pads to six characters.
        return String.format("%6s", s);
    }

    /** The typeface in the first fetched font file, or null when it cannot be read. */
    public android.graphics.Typeface createFromFontInfo(android.content.Context context, FontFetchResult[] fonts, int style) {
        // Only fonts[0] is read. An empty array throws ArrayIndexOutOfBoundsException, which the
        // RuntimeException catch turns into null. The descriptor is closed after the typeface is
        // built.
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].fontInfo, "r")) {
            return fd == null ? null : new android.graphics.Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
