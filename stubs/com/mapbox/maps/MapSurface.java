// Stand-in for the Mapbox MapSurface: a map drawn on a host Surface; keeps its map, plugins, widgets and fps cap.
package com.mapbox.maps;

import android.content.Context;
import android.view.Surface;

import com.mapbox.maps.renderer.widget.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setMaximumFps and surfaceChanged only record their values, and nothing is drawn, unlike Mapbox's
 * MapSurface, which caps and resizes its rendering.
 */
public final class MapSurface {
    public final Context context;
    public final Surface surface;
    private final MapboxMap map = new MapboxMap();
    /** Plugin id to plugin, filled by whoever sets the surface up. */
    public final Map<String, Object> plugins = new HashMap<>();
    public final List<Widget> widgets = new ArrayList<>();
    public int maximumFps;
    public int width;
    public int height;

    public MapSurface(Context context, Surface surface) {
        this.context = context;
        this.surface = surface;
    }

    public MapboxMap getMapboxMap() { return map; }

    public <T> T getPlugin(String id) { return (T) plugins.get(id); }

    public void addWidget(Widget widget) { widgets.add(widget); }

    public boolean removeWidget(Widget widget) { return widgets.remove(widget); }

    public void setMaximumFps(int fps) { maximumFps = fps; }

    public void surfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
