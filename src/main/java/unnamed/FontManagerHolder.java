/*
 * Pairs a FontManager with its owning holder; the only constructor makes each holder its own
 * owner.
 */
package unnamed;

/** Holds the FontManager; holder is the holder that owns it (itself unless shared). */
public final class FontManagerHolder {
    public final FontManagerHolder holder;
    public final FontManager manager;

    public FontManagerHolder(FontManager manager) {
        this.holder = this;
        this.manager = manager;
    }
}
