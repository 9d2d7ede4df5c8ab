/*
 * Wraps a compiled regex Pattern in a Serializable class; toString gives back the source regex
 * through Pattern.toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializablePattern implements Serializable {
    public final Pattern pattern;

    public SerializablePattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
