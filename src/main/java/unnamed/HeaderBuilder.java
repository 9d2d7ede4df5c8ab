/*
 * Collects an optional start action, a title and a list of end actions, then passes all three to
 * the Header constructor.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Header;

import java.util.ArrayList;

/** Builds a Header (the car library's Header.Builder). */
public final class HeaderBuilder {
    public Action startHeaderAction;
    public CarText title;
    public final ArrayList<Action> endHeaderActions = new ArrayList<>();

    public void setTitle(CarText title) {
        this.title = title;
    }

    public Header build() {
        // Unset fields reach Header as null, and the builder's own list object is passed in.
        return new Header(startHeaderAction, title, endHeaderActions);
    }
}
