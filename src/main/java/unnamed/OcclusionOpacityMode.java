/*
 * Value type wrapping one string, with two predefined constants; equality and hash use only that
 * string, so an instance built from "pixel" equals PIXEL.
 */
package unnamed;

public final class OcclusionOpacityMode implements Valued {
    public final String value;

    public OcclusionOpacityMode(String value) {
        this.value = value;
    }

    public static final OcclusionOpacityMode ANCHOR = new OcclusionOpacityMode("anchor");
    public static final OcclusionOpacityMode PIXEL = new OcclusionOpacityMode("pixel");

    @Override
    public final boolean equals(Object other) {
        // Null and objects of other types are never equal to a mode.
        if (!(other instanceof OcclusionOpacityMode)) {
            return false;
        }
        String anotherValue = ((OcclusionOpacityMode) other).value;
        return value.equals(anotherValue);

    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        // Hashing the string alone keeps equal modes on equal hash codes.
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndFinish(new StringBuilder("OcclusionOpacityMode(value="), value, ')');
    }
}
