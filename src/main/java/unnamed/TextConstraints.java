/*
 * Holds one shared instance whose validate accepts any non-null text and throws
 * IllegalArgumentException for null.
 */
package unnamed;

import androidx.car.app.model.CarText;

/** Which texts a template part accepts. */
public final class TextConstraints {
    public static final TextConstraints standard = new TextConstraints();

    public void validate(CarText text) {
        if (text == null) {
            throw new IllegalArgumentException("Text must be set");
        }
    }
}
