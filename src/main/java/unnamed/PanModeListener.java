/*
 * Hands the car host's pan-mode changes to a CarMapController; only entering pan mode acts, so
 * leaving it changes nothing on the map.
 */
package unnamed;

/** Pan mode from the host or the pan toggle: entering it stops following the puck. */
public final class PanModeListener implements androidx.car.app.navigation.model.PanModeListener {
    public final CarMapController carMap;
    public final int kind;

    public PanModeListener(CarMapController carMap, int kind) {
        this.carMap = carMap;
        this.kind = kind;
    }

    @Override
    public void onPanModeChanged(boolean isInPanMode) {
        if (isInPanMode) carMap.disableFollow();
    }
}
