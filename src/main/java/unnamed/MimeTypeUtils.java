/*
 * Normalizes MIME type strings and tests whether one names an image.
 */
package unnamed;

import java.util.Locale;

/** MIME type helpers. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static String normalize(String mimeType) {
        // Locale.ROOT keeps lowercasing independent of the device language; a null type passes
        // through as null.
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(String mimeType) {
        // Case-sensitive and untrimmed, so "Image/PNG" only matches after normalize has run on it.
        return mimeType != null && mimeType.startsWith("image/");
    }
}
