/*
 * Base for binders that bind a holder into a parent view group and unbind from it, with an
 * attached flag.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewBinder {
    public boolean attached;
    public abstract void onBind(BindHolder holder, ViewGroup parent);
    public abstract void onUnbind(ViewGroup parent);
}
