/*
 * Abstract request payload: subclasses report length and media type, then stream their bytes into
 * a DataSink.
 */
package unnamed;

/** The content of a request: its length (-1 if unknown), type, and bytes. */
public abstract class RequestBody {
    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(DataSink sink);
}
