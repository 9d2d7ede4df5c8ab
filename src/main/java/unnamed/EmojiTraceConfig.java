/*
 * traceLevel is a mutable static shared by the whole process, and it is zero until set.
 */
package unnamed;

/** How much of the emoji load is traced. */
public final class EmojiTraceConfig {
    public static int traceLevel;

    private EmojiTraceConfig() {
    }
}
