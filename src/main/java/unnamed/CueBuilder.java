/*
 * Collects cue settings, some starting at sentinel values that mean unset, and build() turns them
 * into a CueProperties. It resolves an unset position and position anchor from textAlignment,
 * clamps the line, maps the alignment code to a Layout alignment and limits size to the room the
 * anchor leaves.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder {
    public long startTime;
    public long endTime;

    /**
     * Codes 1 to 5 are mapped to Layout alignments in build; the default 2 gives centred text.
     */
    public int textAlignment;

    // -Float.MAX_VALUE marks an unset value
    public float line;

    public int lineType;

    public int lineAnchor;

    public float position;
    public int positionAnchor;
    public float size;

    public int width;
    public CharSequence text;

    public CueBuilder() {
        this.startTime = 0L;
        this.endTime = 0L;
        this.textAlignment = 2;
        this.line = -Float.MAX_VALUE;
        this.lineType = 1;
        this.lineAnchor = 0;
        this.position = -Float.MAX_VALUE;
        // Integer.MIN_VALUE marks the anchor as unset, so build derives it from textAlignment.
        this.positionAnchor = Integer.MIN_VALUE;
        this.size = 1.0F;
        this.width = Integer.MIN_VALUE;
    }

    public final CueProperties build() {
        float positionUsed = this.position;
        // Unset position: alignment 4 gives 0, alignment 5 gives 1, any other alignment gives 0.5.
        if (this.position == -Float.MAX_VALUE) {
            switch (this.textAlignment) {
                case 4:
                    positionUsed = 0.0F;
                    break;
                case 5:
                    positionUsed = 1.0F;
                    break;
                default:
                    positionUsed = 0.5F;
            }
        }

        int positionAnchorUsed = this.positionAnchor;
        // Unset anchor: alignment 1 or 4 gives 0, alignment 3 or 5 gives 2, anything else gives 1.
        if (this.positionAnchor == Integer.MIN_VALUE) {
            switch (this.textAlignment) {
                case 1:
                    positionAnchorUsed = 0;
                    break;
                case 3:
                    positionAnchorUsed = 2;
                    break;
                case 4:
                    positionAnchorUsed = 0;
                    break;
                case 5:
                    positionAnchorUsed = 2;
                    break;
                default:
                    positionAnchorUsed = 1;
            }
        }
        CueProperties cue = new CueProperties();
        switch (textAlignment) {
            case 1:
                cue.textAlignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2:
                cue.textAlignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 3:
                cue.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 4:
                cue.textAlignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 5:
                cue.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            // An unknown alignment code is logged and leaves the cue's alignment null instead of
            // failing.
            default:
                StringHelpers.logWarning("Unknown textAlignment: ", this.textAlignment, "WebvttCueParser");
                cue.textAlignment = null;
        }


        float lineUsed = this.line;
        // When lineType is 0, a line outside 0 to 1 or still unset becomes 1.0; any other lineType
        // keeps line as given, sentinel included.
        if ((this.line != -Float.MAX_VALUE && this.lineType == 0) && (lineUsed < 0.0F || lineUsed > 1.0F)) {
            lineUsed = 1.0F;
        } else if (this.line == -Float.MAX_VALUE && this.lineType == 0) {
            lineUsed = 1.0F;
        }

        cue.line = lineUsed;
        cue.lineType = this.lineType;
        cue.lineAnchor = this.lineAnchor;
        cue.position = positionUsed;
        cue.positionAnchor = positionAnchorUsed;
        float sizeUsed = this.size;

        // Works out how much room the anchor leaves: anchor 0 leaves 1 minus position, anchor 1
        // leaves twice the distance to the nearer edge, and anchor 2 leaves position itself.
        // Example: position 0.3 with anchor 1 gives 0.6, so a size of 1.0 becomes 0.6.
        switch (positionAnchorUsed) {
            case 0:
                positionUsed = 1.0F - positionUsed;
                break;
            case 1:
                if (positionUsed <= 0.5F) {
                    positionUsed *= 2.0F;
                } else {
                    positionUsed = (1.0F - positionUsed) * 2.0F;
                }
                break;
            case 2:
                break;
            default:
                // Only an explicitly set anchor outside 0 to 2 can reach this branch; build then
                // returns null.
                Checks.fail(String.valueOf(positionAnchorUsed));
                return null;
        }

        cue.size = Math.min(sizeUsed, positionUsed);
        cue.width = this.width;
        // A null text leaves the CueProperties text untouched.
        if (text != null) {
            cue.text = text;
        }

        return cue;
    }
}
