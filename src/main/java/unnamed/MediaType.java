/*
 * Wraps a content type string and returns it unchanged from toString.
 */
package unnamed;

/** A content type such as "text/plain; charset=utf-8". */
public final class MediaType {
    public final String value;

    public MediaType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
