/*
 * Click listener that only asks its NavigationScreen to show the notice about using the phone.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

/** The Places button: places are picked on the phone, so it opens the app there. */
public final class PlacesClick implements OnClickListener {
    public final NavigationScreen screen;
    public final int kind;

    public PlacesClick(NavigationScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        screen.showPhoneToast();
    }
}
