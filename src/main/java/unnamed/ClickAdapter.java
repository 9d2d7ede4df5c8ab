/*
 * Adapts the car library's click callback to a stored function and invokes it on every click; kind
 * is kept but not read here.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

/** A button that runs a function of no arguments. */
public final class ClickAdapter implements OnClickListener {
    public final int kind;
    public final NullaryFunction action;

    public ClickAdapter(int kind, NullaryFunction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick() {
        action.invoke();
    }
}
