/*
 * Five constants that Gson writes and reads as the lowercase names given in their SerializedName
 * annotations.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum MapStyleField {
    @SerializedName("style") STYLE,
    @SerializedName("sprite") SPRITE,
    @SerializedName("source") SOURCE,
    @SerializedName("tile") TILE,
    @SerializedName("glyphs") GLYPHS;

    private MapStyleField() {
    }
}
