// Stand-in for the Android Auto library's NavigationTemplate: the map screen with directions and actions.
package androidx.car.app.navigation.model;

import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.Toggle;

import unnamed.CarTemplate;
import unnamed.NavigationTemplateBuilder;

/**
 * Holds navigation info as Object, where the library types it NavigationTemplate.NavigationInfo,
 * so nothing here limits it to MessageInfo or RoutingInfo.
 */
public final class NavigationTemplate implements CarTemplate {
    private final Object navigationInfo;
    private final TravelEstimate destinationTravelEstimate;
    private final ActionStrip actionStrip;
    private final ActionStrip mapActionStrip;
    private final Toggle panModeToggle;

    public NavigationTemplate(NavigationTemplateBuilder builder) {
        navigationInfo = builder.navigationInfo;
        destinationTravelEstimate = builder.travelEstimate;
        actionStrip = builder.actionStrip;
        mapActionStrip = builder.mapActionStrip;
        panModeToggle = builder.panModeToggle;
    }

    /// A MessageInfo or a RoutingInfo, or null.
    public Object getNavigationInfo() { return navigationInfo; }
    public TravelEstimate getDestinationTravelEstimate() { return destinationTravelEstimate; }
    public ActionStrip getActionStrip() { return actionStrip; }
    public ActionStrip getMapActionStrip() { return mapActionStrip; }
    public Toggle getPanModeToggle() { return panModeToggle; }
}
