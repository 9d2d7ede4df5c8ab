/*
 * Mutable cue fields filled in while a cue is built. Width and the anchor values are plain ints,
 * and no range is checked here.
 */
package unnamed;

import android.text.Layout;

/** A built cue: text, alignment, line, position and size. */
public final class CueProperties {
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public float size;
    public int width;
}
