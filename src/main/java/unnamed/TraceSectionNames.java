/*
 * Limits names to 127 characters: a 200-character name keeps its first 127, and shorter names come
 * back unchanged.
 */
package unnamed;

/** Trace section names. */
public final class TraceSectionNames {
    private TraceSectionNames() {
    }

    /** The name cut to the 127 characters a trace section may have. */
    public static String truncate(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
