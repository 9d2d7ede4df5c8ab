/*
 * Adapts a toggle's checked-change callback to a pan-mode listener, passing the new checked state
 * straight through.
 */
package unnamed;

import androidx.car.app.model.OnCheckedChangeListener;
import androidx.car.app.navigation.model.PanModeListener;

/** A toggle that forwards its state: kind 10 turns pan mode on or off. */
public final class CheckedChangeAdapter implements OnCheckedChangeListener {
    public final int kind;
    public final PanModeListener panListener;

    public CheckedChangeAdapter(int kind, PanModeListener panListener) {
        this.kind = kind;
        this.panListener = panListener;
    }

    /**
     * Forwards the state whatever kind holds; kind is stored but never read here.
     */
    @Override
    public void onCheckedChange(boolean isChecked) {
        panListener.onPanModeChanged(isChecked);
    }
}
