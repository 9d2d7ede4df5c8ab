/*
 * An immutable snapshot of puck settings. LocationComponentSettingsBuilder.build fills it, and
 * toBuilder copies every field, parent included, into a new builder, so one setting can change
 * while the rest carry over. A new field must be added to the constructor, toBuilder and the
 * builder's build together; otherwise it falls back to the builder default on a round trip.
 */
package unnamed;

/** Location puck settings; LocationComponentSettingsBuilder builds them and toBuilder() copies them back. */
public final class LocationComponentSettings {
    public final boolean enabled;
    public final boolean showCasing;
    public final int lineColor;
    public final float lineWidth;
    public final boolean dashed;
    public final int casingColor;
    public final int outlineColor;
    public final String labelText;
    public final String iconName;
    public final boolean hidden;
    public final HeadingType headingType;
    public final String pattern;
    public final LocationPuck parent;

    /**
     * Arguments follow the declared field order, with pattern and parent last, and the builder's
     * build passes them in exactly this order.
     */
    public LocationComponentSettings(boolean enabled, boolean showCasing, int lineColor, float lineWidth, boolean dashed, int casingColor, int outlineColor, String labelText, String iconName, boolean hidden, HeadingType headingType, String pattern, LocationPuck parent) {
        this.enabled = enabled;
        this.showCasing = showCasing;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        this.dashed = dashed;
        this.casingColor = casingColor;
        this.outlineColor = outlineColor;
        this.labelText = labelText;
        this.iconName = iconName;
        this.hidden = hidden;
        this.headingType = headingType;
        this.pattern = pattern;
        this.parent = parent;
    }

    public LocationComponentSettingsBuilder toBuilder() {
        // The builder constructor also sets its colour, width and heading defaults, and the copies
        // below then overwrite them.
        LocationComponentSettingsBuilder b = new LocationComponentSettingsBuilder(parent);
        b.enabled = enabled;
        b.showCasing = showCasing;
        b.lineColor = lineColor;
        b.lineWidth = lineWidth;
        b.dashed = dashed;
        b.casingColor = casingColor;
        b.outlineColor = outlineColor;
        b.labelText = labelText;
        b.iconName = iconName;
        b.hidden = hidden;
        b.headingType = headingType;
        b.pattern = pattern;
        return b;
    }
}
