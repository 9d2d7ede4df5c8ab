/*
 * Holds puck settings as public mutable fields that callers set directly before calling build. The
 * constructor supplies the defaults: enabled, casing, dashing and hiding off; text, icon and
 * pattern null; line colour #4A90E2 at width 10; translucent casing and outline; and HEADING as
 * the heading type.
 */
package unnamed;

import android.graphics.Color;

/**
 * Mutable builder for LocationComponentSettings. build() copies the current field values, so it can be
 * called again after changes.
 */
public final class LocationComponentSettingsBuilder {
    public LocationPuck parent;
    public boolean enabled;
    public boolean showCasing;
    public int lineColor;
    public float lineWidth;
    public boolean dashed;
    public String pattern;
    public int casingColor;
    public int outlineColor;
    public String labelText;
    public String iconName;
    public boolean hidden;
    public HeadingType headingType;

    public LocationComponentSettingsBuilder(LocationPuck parent) {
        this.parent = parent;
        // parseColor reads the six-digit #RRGGBB form as fully opaque, so the line has no
        // transparency, unlike the casing and outline.
        this.lineColor = Color.parseColor("#4A90E2");
        this.lineWidth = 10.0f;
        // In #AARRGGBB form, alpha 0x4d (about 30%) makes the casing and outline translucent.
        this.casingColor = Color.parseColor("#4d89cff0");
        this.outlineColor = Color.parseColor("#4d89cff0");
        this.headingType = HeadingType.HEADING;
    }

    public final LocationComponentSettings build() {
        return new LocationComponentSettings(this.enabled, this.showCasing, this.lineColor, this.lineWidth, this.dashed, this.casingColor, this.outlineColor, this.labelText, this.iconName, this.hidden, this.headingType, this.pattern, this.parent);
    }
}
