// Stand-in for the Mapbox MapboxMap: holds the style and the camera; no tiles are drawn.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * loadStyle calls the callback synchronously, before it returns, unlike Mapbox, which reports the
 * loaded style later. cameraForDrag uses a flat Mercator step that ignores bearing, pitch and
 * padding, all of which Mapbox's own projection accounts for.
 */
public final class MapboxMap {
    private Style style;
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), new EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0);
    private final IndoorManager indoor = new IndoorManager();

    public Style getStyle() { return style; }

    /** Loads the style at once (this stand-in fetches nothing) and then tells the callback. */
    public void loadStyle(String styleUri, Style.OnStyleLoaded onLoaded) {
        style = new Style(styleUri);
        if (onLoaded != null) onLoaded.onStyleLoaded(style);
    }

    public CameraState getCameraState() { return cameraState; }

    /** Applies the non-null fields; zoom is kept within 0..22 and pitch within 0..85. */
    public void setCamera(CameraOptions options) {
        CameraState current = cameraState;
        cameraState = new CameraState(
            options.getCenter() != null ? options.getCenter() : current.getCenter(),
            options.getPadding() != null ? options.getPadding() : current.getPadding(),
            options.getZoom() != null ? Math.max(0.0, Math.min(22.0, options.getZoom())) : current.getZoom(),
            options.getBearing() != null ? options.getBearing() : current.getBearing(),
            options.getPitch() != null ? Math.max(0.0, Math.min(85.0, options.getPitch())) : current.getPitch());
    }

    /** Camera that moves the map by the drag from one pixel to another (Web Mercator, 512 px tiles). */
    public CameraOptions cameraForDrag(ScreenCoordinate from, ScreenCoordinate to) {
        double world = 512.0 * Math.pow(2.0, cameraState.getZoom());
        Point center = cameraState.getCenter();
        double x = (center.longitude() + 180.0) / 360.0 * world - (to.getX() - from.getX());
        double latRad = Math.toRadians(center.latitude());
        double y = (1.0 - Math.log(Math.tan(latRad) + 1.0 / Math.cos(latRad)) / Math.PI) / 2.0 * world - (to.getY() - from.getY());
        double lon = x / world * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y / world))));
        return new CameraOptions.Builder().center(Point.fromLngLat(lon, lat)).build();
    }

    /** Hands a platform event (a click) to the renderer; this stand-in has no features to hit. */
    public void dispatch(PlatformEventInfo event) {
    }

    public IndoorManager getIndoor() { return indoor; }

    /** Library-internal loading-error relay; nothing listens in this stand-in. */
    public static void relayLoadingErrorToObserver(NativeObserver observer, MapLoadingError error) {
    }

    /** Library-internal loading-error relay; nothing listens in this stand-in. */
    public static void relayLoadingError(MapboxMap map, MapLoadingError error) {
    }
}
