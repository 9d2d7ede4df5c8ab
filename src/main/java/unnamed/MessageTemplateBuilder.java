/*
 * Mutable fields for a message template, null until set; actions is an untyped list, and the
 * header fields are kept apart from the action strip.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Header;

import java.util.ArrayList;

/** The fields of a MessageTemplate being built. */
public final class MessageTemplateBuilder {
    public ArrayList actions;
    public CarText message;
    public CarText title;
    public Action headerAction;
    public ActionStrip actionStrip;
    public Header header;
    public CarIcon icon;
    public CarText debugMessage;
}
