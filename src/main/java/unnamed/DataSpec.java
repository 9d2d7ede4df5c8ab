package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS;
    public final long length;
    public final long position;
    public final String key;
    public final int flags;
    public final Uri uri;

    static {
        DEFAULT_FLAGS = 0;
        ModuleRegistry.registerModule("media3.datasource");
    }
    public final int httpMethod;

    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;

    public DataSpec(Uri uri, int httpMethod, byte[] httpBody, Map<String, String> httpRequestHeaders,
                    long position, long length, String key, int flags) {

        MetadataRepoFactory.checkArgument(position >= 0);
        // length must be a positive byte count or -1, which means no set length. A length of 0 is
        // rejected.
        MetadataRepoFactory.checkArgument(length > 0 || length == -1);

        // A null uri throws here, before any field is set.
        uri.getClass();
        this.uri = uri;
        this.httpMethod = httpMethod;
        // An empty body is stored as null, so an empty body and no body look the same.
        this.httpBody = (httpBody == null || httpBody.length == 0) ? null : httpBody;
        // Headers are copied into a read-only map, so later changes to the caller's map don't show
        // here. A null map throws.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<>(httpRequestHeaders));
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    /**
     * Skips offset bytes. For example, position 100, length 50 and offset 20 give position 120 and
     * length 30. A length of -1 stays -1, and offset 0 returns this. When length is set, offset must
     * be below it, or the new length fails the check.
     */
    public final DataSpec subrange(long offset) {
        long subrangeLength;
        if (length != -1) {
            subrangeLength = length - offset;
        } else {
            subrangeLength = -1;
        }

        if (offset != 0 || length != subrangeLength) {
            return new DataSpec(uri, httpMethod, httpBody, httpRequestHeaders, position + offset, subrangeLength, key, flags);
        }

        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DataSpec[");
        String method;
        // Methods 1, 2 and 3 print as GET, POST and HEAD. Any other value ends in
        // Errors.illegalState.
        if (httpMethod != 1) {
            if (httpMethod != 2) {
                if (httpMethod != 3) {
                    Errors.illegalState();
                    return null;
                }
                method = "HEAD";
            } else {
                method = "POST";
            }
        } else {
            method = "GET";
        }
        return ValueFormatter.appendIntAndString(builder.append(method).append(" ").append(uri).append(", ").append(position).append(", ").append(length).append(", ")
                .append(key).append(", "), flags, "]");
    }
}
