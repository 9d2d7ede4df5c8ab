/*
 * A single flag that callers set and read; nothing here clears it.
 */
package unnamed;

/** Records that the app should drop what it can (set on TRIM_MEMORY_COMPLETE). */
public final class MemoryTrimTarget {
    public boolean trimRequested;
}
