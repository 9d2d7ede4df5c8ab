package unnamed;

import java.io.File;
import java.io.FileInputStream;

/**
 * Request body over a File for kind 0, or a ByteString (a ping frame) for any other kind. The content must match
 * its kind, because every method casts on it.
 */
public final class ContentBody extends RequestBody {
    public final int kind;
    public final MediaType mediaType;
    public final Object content;

    public ContentBody(MediaType mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                // File.length returns 0 for a missing file.
                return ((File) this.content).length();
            default:
                return ((ByteString) this.content).size();
        }
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(DataSink dataSink) {
        try {
            switch (this.kind) {
                case 0:
                    File file = (File) content;
                    InputSource source = new InputSource(new FileInputStream(file), 1, Timeout.NONE);
                    try {
                        // Assumes the sink is a BufferedDataSink.
                        BufferedDataSink sink = (BufferedDataSink) dataSink;
                        // Reads up to 8192 bytes at a time and emits after each read, so the
                        // buffer doesn't hold the whole file. A return of -1 marks end of file.
                        while (source.read(sink.buffer, 8192L) != -1) {
                            sink.emit();
                        }
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            // closes the source, attaching any close failure to the original error
                            AppHelpers.closeWith(source, error);
                        }
                    }
                    // The success path closes here. The error path closes in the finally above.
                    source.close();
                    return;
                default:
                    ByteString pingFrame = (ByteString) content;
                    ((BufferedDataSink) dataSink).write(pingFrame);
                    return;
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as the FileNotFoundException from FileInputStream pass
            // unchanged.
            throw sneakyRethrow(undeclared);
        }
    }

    // rethrows checked exceptions that writeTo does not declare
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
