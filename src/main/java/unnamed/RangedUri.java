/*
 * Immutable reference to part of a resource: a URI string plus a start offset and length in bytes.
 */
package unnamed;

/** A byte range (length -1 for to the end) of a URI. */
public final class RangedUri {
    public final long start;
    public final long length;
    public final String uri;

    public RangedUri(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
