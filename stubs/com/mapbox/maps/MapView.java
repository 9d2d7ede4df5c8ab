// Stand-in for the Mapbox MapView: a plain View that keeps its frame-rate cap.
package com.mapbox.maps;

import android.content.Context;
import android.view.View;

public class MapView extends View {
    /** The cap in frames per second, or null when uncapped. */
    public Integer maximumFps;

    public MapView(Context context) {
        super(context);
    }

    public void setMaximumFps(int fps) { maximumFps = fps; }

    public void clearMaximumFps() { maximumFps = null; }
}
