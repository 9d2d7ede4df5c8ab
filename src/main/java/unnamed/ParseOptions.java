/*
 * Immutable settings that a subtitle parse reads to decide which cues it emits.
 */
package unnamed;

/** Which cues a parse outputs: those from startTimeUs on, then, if outputAllCues, the earlier ones too. */
public final class ParseOptions {
    /**
     * Starts at Long.MIN_VALUE + 1, below any real cue time, and keeps earlier cues, so every cue
     * is output.
     */
    public static final ParseOptions ALL = new ParseOptions(-9223372036854775807L, true);
    public final long startTimeUs;
    public final boolean outputAllCues;

    public ParseOptions(long startTimeUs, boolean outputAllCues) {
        this.startTimeUs = startTimeUs;
        this.outputAllCues = outputAllCues;
    }
}
