/*
 * A value type for a line cap style held as a string, with three shared constants for butt, round
 * and square.
 */
package unnamed;

public final class LineCap implements Valued {
    public static final LineCap BUTT;
    public static final LineCap ROUND;
    public static final LineCap SQUARE;
    public final String value;

    public LineCap(String value) {
        this.value = value;
    }

    static {
        BUTT = new LineCap("butt");
        ROUND = new LineCap("round");
        SQUARE = new LineCap("square");
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode depend only on value, so a new LineCap("round") equals ROUND and
        // hashes the same.
        if (obj instanceof LineCap) {
            String otherValue = ((LineCap) obj).value;
            if (this.value.equals(otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the value inside LineCap(value=...), closed with a parenthesis.
        return StringHelpers.appendAndFinish(new StringBuilder("LineCap(value="), value, ')');
    }
}
