/*
 * Keeps the given entries array as it is.
 */
package unnamed;

/** Decoded metadata entries of one sample. */
public final class MetadataList {
    public final Object[] entries;

    public MetadataList(Object... entries) {
        this.entries = entries;
    }
}
