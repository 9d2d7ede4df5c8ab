package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Receives the nested scroll and scroll change events of a {@link NestedScrollView}.
 */
public interface NestedScrollCallbacks {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * Implementations record in consumed how much of dx and dy they used.
     */
    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);

    void onStopNestedScroll(View target, int type);

    /**
     * maxOverScrollY arrives together with both the new and the old scroll offsets.
     */
    void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY, int maxOverScrollY);
}
