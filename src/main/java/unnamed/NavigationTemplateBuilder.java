/*
 * Collects the parts of a car navigation template as public mutable fields before they are
 * assembled: trip info, travel estimate, action strips and pan mode controls.
 */
package unnamed;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Toggle;
import androidx.car.app.navigation.model.PanModeDelegateImpl;
import androidx.car.app.navigation.model.TravelEstimate;

/** The fields of a NavigationTemplate being built; navigationInfo is a MessageInfo or a RoutingInfo. */
public final class NavigationTemplateBuilder {
    public Object navigationInfo;
    public TravelEstimate travelEstimate;
    public ActionStrip actionStrip;
    public ActionStrip mapActionStrip;
    public Toggle panModeToggle;
    public PanModeDelegateImpl panModeDelegate;
}
