package unnamed;

/** Pan mode from the host or the pan toggle: entering it stops following the puck. */
public final class PanModeListener implements androidx.car.app.navigation.model.PanModeListener {
    public final CarContextHolder host;
    public final int kind;

    public PanModeListener(CarContextHolder host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPanModeChanged(boolean isInPanMode) {
        if (isInPanMode) host.disableFollow();
    }
}
