/*
 * Pairs the loaded typeface with its untyped metadata object; both are fixed once the holder is
 * built.
 */
package unnamed;

import android.graphics.Typeface;

/** The loaded emoji font and its metadata. */
public final class EmojiMetadataHolder {
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadataHolder(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
