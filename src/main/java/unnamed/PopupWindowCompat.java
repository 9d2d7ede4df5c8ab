/*
 * Static helpers that pass epicenter bounds and the screen-clipping setting straight to a
 * PopupWindow.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {

    public static void setEpicenterBounds(PopupWindow popupWindow, Rect bounds) {
        popupWindow.setEpicenterBounds(bounds);
    }

    public static void setClippedToScreen(PopupWindow popupWindow, boolean inScreen) {
        popupWindow.setIsClippedToScreen(inScreen);
    }

}
