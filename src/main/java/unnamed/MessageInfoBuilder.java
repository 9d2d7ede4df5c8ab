/*
 * Mutable fields of a message info; only the title is set on construction, wrapped as CarText.
 */
package unnamed;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

/** The fields of a MessageInfo being built. */
public final class MessageInfoBuilder {
    public CarText title;
    public CarText text;
    public CarIcon image;

    public MessageInfoBuilder(CharSequence title) {
        this.title = CarText.create(title);
    }
}
