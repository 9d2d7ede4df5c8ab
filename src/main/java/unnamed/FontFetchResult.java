/*
 * Immutable status code and font location from one font request.
 */
package unnamed;

import android.net.Uri;

/** The answer of a font request: its status (0 found) and the font file. */
public final class FontFetchResult {
    public final int statusCode;
    public final Uri fontInfo;

    public FontFetchResult(int statusCode, Uri fontInfo) {
        this.statusCode = statusCode;
        this.fontInfo = fontInfo;
    }
}
