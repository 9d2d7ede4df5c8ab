/*
 * Drives the car screen's Mapbox surface from SharedState. attachMap binds a MapHolder, installs
 * puckSource as the location provider, loads the Standard style and registers for shared updates.
 * Trip updates and position fixes then move the puck, set the frame limit, trim the driven part of
 * the route and feed zoom to the follow camera. Route drawing and day/night styling wait for
 * styleLoaded, and applyTransition creates the CameraController that later zoom changes update in
 * place. detachMap undoes the registration and widgets and clears per-map state for the next
 * attach.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.car.app.CarContext;

import com.norvatec.norvatec_navi.R;
import com.mapbox.bindgen.Value;
import com.mapbox.common.Cancelable;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapSurface;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.renderer.widget.BitmapWidget;
import com.mapbox.maps.renderer.widget.Widget;
import com.mapbox.maps.renderer.widget.WidgetPosition;
import com.mapbox.maps.renderer.widget.WidgetPositionKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps the car screen's map surface in step with shared navigation state: day/night look, route
 * line, follow camera, frame rate and attribution widgets. All map work is skipped while no
 * MapHolder is attached.
 */
public final class CarMapController implements MapLifecycleListener, SharedStateListener {

    /**
     * Needed for resources and the night-mode check; day/night styling and the attribution widgets
     * return early while it is null.
     */
    public CarContext carContext;
    public MapHolder mapHolder;
    public CameraController cameraController;
    /**
     * Gates day/night styling and route drawing; detachMap clears it so a new map waits for its
     * own style.
     */
    public boolean styleLoaded;
    /**
     * Only its height is read, as the header height that pushes the follow camera's focus down.
     */
    public Rect paddingRect;
    /**
     * Base insets for the follow camera; null gives zero insets.
     */
    public EdgeInsets padding;
    /**
     * Id of the route currently drawn, or null when no route layers exist; it lets updateRoute
     * skip rebuilds and gates trimming.
     */
    public Integer routeId;
    /**
     * Latest trip progress; cleared when the trip ends or the map detaches.
     */
    public Double lastProgress;
    /**
     * Frame limit last requested; 0 means none yet, so the next call always applies its limit.
     */
    public int maxFps;
    /**
     * Null until a zoom arrives; buildCameraOptions uses 16.5 meanwhile.
     */
    public Double baseZoom;
    /**
     * User zoom adjustment added to the base zoom; detachMap does not reset it, so it carries over
     * to the next map.
     */
    public double zoomOffset;
    public SimpleCallback onFollowChanged;
    /**
     * Location source for the puck; trip updates and position fixes push positions into it.
     */
    public final PlayerHandler puckSource = new PlayerHandler(27);
    /**
     * Widgets currently on the surface, kept so they can be removed before new ones are added or
     * on detach.
     */
    public List widgets = EmptyLayoutData.INSTANCE;
    /**
     * Only disableFollow clears it here; while it is false, zoomBy moves the camera directly.
     */
    public boolean followCamera = true;

    /**
     * Fixed ids shared by updateRoute, updateTrimOffset and buildLineLayer; all three must use the
     * same values.
     */
    private static final String SOURCE_ID = "norvatec-car-route";
    private static final String CASING_LAYER_ID = "norvatec-car-route-casing";
    private static final String LINE_LAYER_ID = "norvatec-car-route-line";
    private static final String SLOT_NAME = "middle";
    /**
     * Pitch in degrees of the follow camera.
     */
    private static final float TILT_PITCH = 45.0f;
    /**
     * Attribution sizes in dp or sp, multiplied by display density in addAttributionWidget.
     */
    private static final double ATTRIBUTION_MARGIN_DP = 8.0;
    private static final float ATTRIBUTION_TEXT_SP = 11.0f;
    private static final float ATTRIBUTION_PAD_DP = 4.0f;
    private static final int ATTRIBUTION_BG_ARGB = 0x8C000000;
    private static final int MAX_FPS_DRIVING = 30;
    private static final int MAX_FPS_IDLE = 20;
    private static final int NIGHT_CONFIG_MASK = Configuration.UI_MODE_NIGHT_MASK;
    private static final int NIGHT_CONFIG_YES = Configuration.UI_MODE_NIGHT_YES;

    /**
     * Applies the basemap import config for day or night. It does nothing until a context, map
     * holder, style and the styleLoaded flag are all present, so it must run again once the style
     * has finished loading.
     */
    public final void applyDayNightStyle() {
        Context ctx = carContext;
        if (ctx == null) return;
        MapHolder holder = mapHolder;
        if (holder == null) return;
        MapSurface surface = holder.surface;
        MapboxMap map = surface.getMapboxMap();
        if (map == null) return;
        Style style = map.getStyle();
        if (style == null) return;
        if (!styleLoaded) return;

        // With no settings the theme is null, so the system night mode decides; e.g. mapTheme
        // night forces night even in system day mode, while day forces day.
        AppSettings settings = SharedState.settings;
        String mapTheme = settings != null ? settings.mapTheme : null;
        boolean dayMode = Objects2.areEqual(mapTheme, "day");
        // Explicit setting wins; otherwise follow the system night mode.
        boolean nightMode = !dayMode
            && (Objects2.areEqual(mapTheme, "night")
            || (ctx.getResources().getConfiguration().uiMode & NIGHT_CONFIG_MASK)
                == NIGHT_CONFIG_YES);

        MapStyle mapStyle = SharedState.mapStyle;
        Map variant = nightMode
            ? (mapStyle != null ? mapStyle.nightConfig : null)
            : (mapStyle != null ? mapStyle.dayConfig : null);
        // With no style-specific variant, only the light preset is set.
        if (variant == null) variant = Collections.singletonMap("lightPreset", nightMode ? "night" : "day");

        // Without a MapStyle, 3D trees and landmarks default to off.
        Map extras = mapStyle != null
            ? mapStyle.detailConfig
            : MapBuilder.mapOf(
                new ValuePair("show3dTrees", Boolean.FALSE),
                new ValuePair("show3dLandmarks", Boolean.FALSE));

        // Order matters here. Extras override the variant, and show3dObjects goes in last so no
        // variant or extra can turn it back on.
        Map config = new LinkedHashMap(variant);
        // E.g. the fallback variant {lightPreset: night} plus the default extras yields
        // lightPreset, show3dTrees and show3dLandmarks, with show3dObjects false added last.
        config.putAll(extras);
        Map tilesOff = Collections.singletonMap("show3dObjects", Boolean.FALSE);
        Map merged = new LinkedHashMap(config);
        merged.putAll(tilesOff);
        // All keys go to the import named basemap in a single call.
        String err = style.setStyleImportConfigProperties(
            "basemap", JsonConverter.fromMap(merged)).getError();
        // A rejected config is only logged, and the map keeps its previous look.
        if (err != null) Log.w("NorvatecCar", "car map look: " + err);
    }

    /**
     * Trims the drawn route from its start up to progress, so the part already driven disappears.
     * Progress is clamped to 0..1 and null counts as 0; e.g. 0.4 hides the first 40% of both
     * layers. This relies on the lineMetrics source from updateRoute and is skipped while no route
     * is drawn.
     */
    public final void updateTrimOffset(Double progress) {
        MapHolder holder = mapHolder;
        if (holder == null) return;
        MapboxMap map = holder.surface.getMapboxMap();
        if (map == null) return;
        Style style = map.getStyle();
        if (style == null) return;
        // With no route drawn there are no layers to trim.
        if (routeId == null) return;
        // The trim always starts at 0 and only its end moves, so [0, p] hides the route from its
        // start up to p.
        Value start = new Value(0.0);
        double p = progress != null ? progress.doubleValue() : 0.0;
        // Out-of-range values are clamped; e.g. 1.3 becomes 1 and hides the whole route.
        Value end = new Value(Logs.clamp(p, 0.0, 1.0));
        Value trimOffset = new Value(ListFactory.asList(new Value[]{start, end}));
        // Casing and line get the same trim so the casing never shows past the line.
        for (Object id : ListFactory.asList(new String[]{CASING_LAYER_ID, LINE_LAYER_ID})) {
            style.setStyleLayerProperty(
                (String) id, "line-trim-offset", trimOffset);
        }
    }

    @Override
    public final void onTripEnded() {
        // Progress belongs to the cleared route, so it is dropped before redrawing.
        lastProgress = null;
        updateRoute();
    }

    @Override
    public final void onRouteChanged(LongList route) {
        // The passed route is not read; updateRoute takes the route from SharedState.
        updateRoute();
    }

    /**
     * Stops following the puck, and repeated calls do nothing. A running viewport transition is
     * cancelled and the plugin is forced to IDLE so it cannot move the camera back. onFollowChanged still
     * runs when no map holder is attached.
     */
    public final void disableFollow() {
        if (!followCamera) return;
        followCamera = false;
        MapHolder holder = mapHolder;
        if (holder != null) {
            MapSurface surface = holder.surface;
            ViewportPluginImpl plugin = surface.getPlugin(ViewportPluginImpl.ID);
            // Only a plugin that is not idle needs stopping.
            if (!Objects2.areEqual(plugin.status, ViewportStatus.IDLE)) {
                Cancelable running = plugin.currentCancelable;
                if (running != null) running.cancel();
                // Cleared so the plugin holds no handle to the cancelled transition.
                plugin.currentCancelable = null;
                plugin.updateStatus(ViewportStatus.IDLE, ViewportStatusChangeReason.IDLE_REQUESTED);
            }
        }
        // The callback runs after followCamera is false, so it sees the new mode.
        SimpleCallback cb = onFollowChanged;
        if (cb != null) cb.invoke();
    }

    /**
     * Builds a fresh follow-puck state from the current options and moves the viewport to it. true
     * selects the plugin's defaultTransition and false a new DelegatingTransition; if the chosen
     * field is unset, this throws.
     */
    public final void applyTransition(boolean instant) {
        MapHolder holder = mapHolder;
        if (holder == null) return;
        MapSurface surface = holder.surface;
        ViewportPluginImpl plugin = surface.getPlugin(ViewportPluginImpl.ID);
        // The options use the current padding, base zoom and zoom offset.
        CameraOptionsData camera = buildCameraOptions();
        CameraController state = plugin.makeFollowPuckViewportState(camera);
        // Kept so later zoom and bearing changes can update this state in place.
        cameraController = state;
        ViewportTransition transition;
        if (instant) {
            transition = plugin.defaultTransition;
            if (transition == null) {
                Objects2.throwUninitialized("defaultTransition");
                throw null;
            }
        } else {
            // The non-instant path wraps delegateProvider in a fresh DelegatingTransition on every
            // call.
            MapComponents provider = plugin.delegateProvider;
            if (provider == null) {
                Objects2.throwUninitialized("delegateProvider");
                throw null;
            }
            transition = new DelegatingTransition(provider);
        }
        plugin.transitionTo(state, transition, null);
    }

    @Override
    public final void onStatePartChanged(SharedStatePart part) {
        // Re-checks day or night on return to APP, since the system night mode may have changed
        // meanwhile.
        if (part == SharedStatePart.APP) applyDayNightStyle();
    }

    @Override
    public final void onPositionFix(PositionFix fix) {
        // The fix's zoom goes to setBaseZoom, which stores it as the base zoom for
        // buildCameraOptions.
        puckSource.update(fix.latitude, fix.longitude, fix.heading);
        setFpsLimit(fix.idle);
        setBaseZoom(fix.zoom);
    }

    /**
     * Draws or removes the route source and its two layers. A route is shown only while a trip
     * is current or a route is being prepared; otherwise any drawn route is removed.
     */
    public final void updateRoute() {
        MapHolder holder = mapHolder;
        if (holder == null) return;
        MapboxMap map = holder.surface.getMapboxMap();
        if (map == null) return;
        Style style = map.getStyle();
        if (style == null) return;
        // Until the style is loaded no route is drawn; a later call after loading draws it.
        if (!styleLoaded) return;
        LongList sharedRoute = SharedState.route;
        LongList route = SharedState.currentTrip != null || SharedState.preparing ? sharedRoute : null;
        if (route == null) {
            // Removal runs only if something was drawn, and the existence checks keep it from
            // failing when a layer or the source is already gone.
            if (routeId != null) {
                // Layers are removed before the source, because a source cannot be removed while
                // layers still use it.
                for (Object lid : ListFactory.asList(new String[]{LINE_LAYER_ID, CASING_LAYER_ID})) {
                    String id = (String) lid;
                    if (style.styleLayerExists(id)) style.removeStyleLayer(id);
                }
                if (style.styleSourceExists(SOURCE_ID)) {
                    style.removeStyleSource(SOURCE_ID);
                }
                // Cleared so that a later route with any id is drawn afresh.
                routeId = null;
            }
            return;
        }
        // route.id identifies the route; coordinates are read only when it differs from the drawn
        // id.
        int newRouteId = route.id;
        Integer prev = routeId;
        // The same route id is already drawn, so there is nothing to rebuild.
        if (prev != null && newRouteId == prev.intValue()) return;
        // Coordinates are stored as flat [lon, lat, lon, lat, ...] pairs.
        double[] coords = route.coordinates;
        // An odd trailing value is ignored; e.g. 5 doubles give 2 points.
        ArrayList points = new ArrayList(coords.length / 2);
        int count = coords.length / 2;
        for (int i = 0; i < count; i++) {
            // Each point becomes a two-element [lon, lat] list; e.g. coordinates [10.0, 50.0,
            // 10.1, 50.1] give [[10.0, 50.0], [10.1, 50.1]].
            points.add(new Value(ListFactory.asList(new Value[]{
                new Value(coords[i * 2]),
                new Value(coords[i * 2 + 1])})));
        }
        // A single GeoJSON Feature with a LineString geometry and empty properties.
        Value geojson = new Value(MapBuilder.hashMapOf(
            new ValuePair("type", new Value("Feature")),
            new ValuePair("properties", new Value(new HashMap())),
            new ValuePair("geometry", new Value(MapBuilder.hashMapOf(
                new ValuePair("type", new Value("LineString")),
                new ValuePair("coordinates", new Value(points)))))));
        // Updating the existing source keeps the layers attached to it.
        if (style.styleSourceExists(SOURCE_ID)) {
            style.setStyleSourceProperty(SOURCE_ID, "data", geojson);
        } else {
            // lineMetrics is required for line-trim-offset to work on these layers.
            style.addStyleSource(SOURCE_ID, new Value(MapBuilder.hashMapOf(
                new ValuePair("type", new Value("geojson")),
                new ValuePair("lineMetrics", new Value(true)),
                new ValuePair("data", geojson))));
        }
        // Without a MapStyle, fixed fallback colors are used, with casing width stops of 13 and
        // line width stops of 9.
        MapStyle mapStyle = SharedState.mapStyle;
        // Casing is added before the line so the line stacks above it. Layers that already exist
        // keep the colors and widths they were created with.
        if (!style.styleLayerExists(CASING_LAYER_ID)) {
            style.addStyleLayer(
                buildLineLayer(CASING_LAYER_ID,
                    mapStyle != null ? mapStyle.casingColor : -14988898,
                    mapStyle != null ? mapStyle.casingWidth : NavigationStateFactory.listOf(13)),
                null);
        }
        if (!style.styleLayerExists(LINE_LAYER_ID)) {
            style.addStyleLayer(
                buildLineLayer(LINE_LAYER_ID,
                    mapStyle != null ? mapStyle.lineColor : -13730570,
                    mapStyle != null ? mapStyle.lineWidth : NavigationStateFactory.listOf(9)),
                null);
        }
        // The id is recorded only after the source and layers exist. The trim then resets to [0,
        // 0] for the new route.
        routeId = newRouteId;
        // The real progress comes back with the next trip update.
        updateTrimOffset(null);
    }

    /**
     * Binds the car map to a surface. It sets the frame limit, installs puckSource as the location
     * provider, applies surface options, loads the Standard style and replays the latest camera
     * state.
     */
    public final void attachMap(MapHolder holder) {
        // Set first so that setFpsLimit and later calls reach this surface.
        mapHolder = holder;
        MapSurface surface = holder.surface;
        TripUpdate trip = SharedState.currentTrip;
        // With no trip and no fix, the map assumes it is moving and gets 30 fps.
        boolean idle = trip != null
            ? trip.idle
            : (SharedState.lastPositionFix != null ? SharedState.lastPositionFix.idle : false);
        setFpsLimit(idle);
        LocationComponentPlugin locationPlugin = AppHelpers.locationComponent(surface);
        LocationProvider prevProvider = locationPlugin.locationProvider;
        // Any earlier location provider is detached first. puckSource is attached right away only if
        // the location plugin is already attached.
        if (prevProvider != null) prevProvider.detach(locationPlugin);
        // Set before attaching, so the plugin already names puckSource when puckSource attaches to
        // it.
        locationPlugin.locationProvider = puckSource;
        if (locationPlugin.attached) puckSource.attach(locationPlugin);
        LocationComponentPlugin puckPlugin = AppHelpers.locationComponent(surface);
        LocationComponentSettingsBuilder settingsBuilder = puckPlugin.getOptions().toBuilder();
        settingsBuilder.enabled = true;
        settingsBuilder.parent = AppHelpers.createPuck(true);
        settingsBuilder.hidden = true;
        LocationComponentSettings puckSettings = settingsBuilder.build();
        // enabled is always true here, so the first step runs only when the component was
        // disabled: it is enabled with its old options, then given the new ones.
        boolean enabled = puckSettings.enabled;
        // When the enabled flag differs, options with only that change are applied first, and the full
        // set after.
        if (puckPlugin.getOptions().enabled != enabled) {
            settingsBuilder = puckPlugin.getOptions().toBuilder();
            settingsBuilder.enabled = enabled;
            puckPlugin.options = settingsBuilder.build();
            puckPlugin.applyOptions();
        }
        puckPlugin.options = puckSettings;
        puckPlugin.applyOptions();
        // StyleLoadCallback gets this controller; route and day/night work stay blocked until
        // styleLoaded is true.
        surface.getMapboxMap().loadStyle("mapbox://styles/mapbox/standard", new StyleLoadCallback(0, this));
        // Registered only after the style load is requested. The latest state is then replayed so
        // the map does not wait for the next trip update, and a current trip is preferred over
        // the last position fix.
        SharedState.listeners.add(this);
        TripUpdate latestTrip = SharedState.currentTrip;
        if (latestTrip != null) {
            // Its route redraw waits on styleLoaded like any other call.
            onTripUpdated(latestTrip);
        } else {
            PositionFix latestFix = SharedState.lastPositionFix;
            if (latestFix != null) onPositionFix(latestFix);
        }
    }

    /**
     * Stores the value used as base zoom. Null is ignored, and changes under 0.05 are dropped so
     * tiny jitters do not re-apply the camera; e.g. 16.50 to 16.53 is skipped. The first value is
     * always stored, but it reaches the camera only while following.
     */
    public final void setBaseZoom(Double newZoom) {
        if (newZoom == null) return;
        double prev = baseZoom != null ? baseZoom.doubleValue() : newZoom.doubleValue();
        if (baseZoom != null && Math.abs(newZoom.doubleValue() - prev) < 0.05) return;
        baseZoom = newZoom;
        // When not following, the stored zoom still feeds the next buildCameraOptions, e.g. in
        // applyTransition.
        if (!followCamera) return;
        CameraController controller = cameraController;
        // Before applyTransition creates a controller, the zoom is only stored and is used when
        // the state is built.
        if (controller != null) {
            controller.options = buildCameraOptions();
            controller.applyOptions();
        }
    }

    /**
     * Replaces the logo and attribution band drawn on the surface. Old widgets are removed first
     * so repeated calls do not stack them.
     */
    public final void addAttributionWidget(Rect rect, EdgeInsets insets) {
        MapHolder holder = mapHolder;
        if (holder == null) return;
        MapSurface surface = holder.surface;
        Context ctx = carContext;
        if (ctx == null) return;
        for (Object w : widgets) {
            surface.removeWidget((Widget) w);
        }
        Resources res = ctx.getResources();
        float density = res.getDisplayMetrics().density;
        // Converts dp to pixels; e.g. 8 dp at density 2.0 is 16 px.
        float margin = (float) (ATTRIBUTION_MARGIN_DP * density);
        // The logo sits margin pixels inside the left and bottom insets; e.g. a 20 px left inset
        // at density 2.0 gives 36 px.
        float left = (float) insets.getLeft() + margin;
        float bottom = (float) insets.getBottom() + margin;
        WidgetPosition logoPos = WidgetPositionKt.WidgetPosition(new WidgetPositionFactory(0));
        // If decodeResource returns null, this fails with NullPointerException.
        LogoWidget logo = new LogoWidget(
            Objects.requireNonNull(
                BitmapFactory.decodeResource(res, R.drawable.mapbox_logo_icon)),
            logoPos, left, bottom);
        // The attribution text comes from string resources, so it follows the locale.
        String text = ctx.getString(R.string.car_attribution);
        // Text size is 11 sp times density, e.g. 22 px at density 2.0.
        float textSize = (float) (ATTRIBUTION_TEXT_SP * density);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);
        float pad = (float) (ATTRIBUTION_PAD_DP * density);
        float bothPads = 2f * pad;
        // The band is the text width plus padding on both sides. At density 2.0 the pad is 8 px,
        // so 100 px of text gives a 116 px band.
        int bandWidth = (int) (paint.measureText(text) + bothPads);
        // The height is one line of font spacing plus the same two pads.
        int bandHeight = (int) (paint.getFontSpacing() + bothPads);
        // ARGB_8888 keeps an alpha channel for the band's background color.
        Bitmap bandBmp = Bitmap.createBitmap(bandWidth, bandHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bandBmp);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(ATTRIBUTION_BG_ARGB);
        // Corners are rounded with the pad as the radius.
        canvas.drawRoundRect(
            new RectF(0f, 0f, bandWidth, bandHeight),
            pad, pad, bgPaint);
        // ascent is negative, so the glyphs start pad pixels below the top of the band.
        canvas.drawText(text, pad, pad - paint.ascent(), paint);
        // Its placement takes the insets and margin, the same offsets the logo uses.
        WidgetPosition attrPos = WidgetPositionKt.WidgetPosition(
            new AttributionPositionFactory(insets, margin));
        BitmapWidget attr = new BitmapWidget(bandBmp, attrPos);
        // Kept so the next call or detachMap can remove exactly these widgets.
        widgets = ListFactory.asList(new BitmapWidget[]{logo, attr});
        for (Object w : widgets) {
            surface.addWidget((Widget) w);
        }
    }

    /**
     * Builds line layer JSON on SOURCE_ID in the middle slot. If widthStops converts to null, the
     * width falls back to 9. Emissive strength 1 keeps the color unaffected by the light preset,
     * and the trim starts at [0, 0], so nothing is hidden.
     */
    public static Value buildLineLayer(String id, int argb, List widthStops) {
        Value width = JsonConverter.fromList(widthStops);
        if (width == null) width = new Value(9.0);
        // Turns the ARGB int into rgba text with alpha scaled to 0..1; e.g. alpha 128 gives 128 /
        // 255 ≈ 0.502.
        String color = "rgba(" + Color.red(argb) + ", " + Color.green(argb)
            + ", " + Color.blue(argb) + ", "
            + ((double) Color.alpha(argb) / 255.0) + ")";
        // Round caps and joins smooth the line's ends and bends; occlusion opacity 1 keeps the
        // line fully visible where 3D features cover it.
        return new Value(MapBuilder.hashMapOf(
            new ValuePair("id", new Value(id)),
            new ValuePair("type", new Value("line")),
            new ValuePair("source", new Value(SOURCE_ID)),
            new ValuePair("slot", new Value(SLOT_NAME)),
            new ValuePair("layout", new Value(MapBuilder.hashMapOf(
                new ValuePair("line-cap", new Value("round")),
                new ValuePair("line-join", new Value("round"))))),
            new ValuePair("paint", new Value(MapBuilder.hashMapOf(
                new ValuePair("line-color", new Value(color)),
                new ValuePair("line-width", width),
                new ValuePair("line-emissive-strength", new Value(1.0)),
                new ValuePair("line-occlusion-opacity", new Value(1.0)),
                new ValuePair("line-trim-offset", new Value(ListFactory.asList(new Value[]{
                    new Value(0.0), new Value(0.0)}))))))));
    }

    public final CameraOptionsData buildCameraOptions() {
        EdgeInsets pad = padding;
        Rect rect = paddingRect;
        // No paddingRect means a zero header height and no top shift.
        int headerHeight = rect != null ? rect.height() : 0;
        // Push the focus point down so more of the road ahead is visible.
        double topPad = headerHeight * 0.4;
        // Without padding, zero insets are used and the header shift is not applied. With padding,
        // e.g. a 100 px header adds 40 px to the top inset.
        EdgeInsets adjusted = pad == null
            ? new EdgeInsets(0.0, 0.0, 0.0, 0.0)
            : new EdgeInsets(pad.getTop() + topPad,
                pad.getLeft(), pad.getBottom(), pad.getRight());
        // The base zoom is the last stored value, or 16.5 before any arrives, plus the user
        // offset.
        double zoom = (baseZoom != null ? baseZoom.doubleValue() : 16.5) + zoomOffset;
        // Only insets and zoom vary; the bearing always follows the puck and the pitch is 45. E.g.
        // no zoom yet and an offset of -1 give 15.5.
        return new CameraOptionsData(adjusted, zoom,
            FollowPuckBearing.FOLLOW_PUCK, Double.valueOf(TILT_PITCH));
    }

    /**
     * Allows 20 fps when idle and 30 while moving. The surface is touched only when the limit
     * changes; detachMap resets maxFps to 0, which never matches, so the next attach re-applies
     * it.
     */
    public final void setFpsLimit(boolean idle) {
        int limit = idle ? MAX_FPS_IDLE : MAX_FPS_DRIVING;
        if (limit == maxFps) return;
        maxFps = limit;
        MapHolder holder = mapHolder;
        if (holder != null) holder.surface.setMaximumFps(limit);
    }

    @Override
    public final void onTripUpdated(TripUpdate update) {
        // The puck moves on every update, even while the camera is not following.
        puckSource.update(update.latitude, update.longitude, update.heading);
        setFpsLimit(update.idle);
        lastProgress = update.progress;
        // The trim is applied at once when a route is drawn; otherwise updateTrimOffset returns,
        // and updateRoute later resets the trim to zero.
        updateTrimOffset(lastProgress);
        setBaseZoom(update.zoom);
        // The route is redrawn only when the shared route id differs from the drawn one, including
        // when just one of them is null.
        LongList route = SharedState.route;
        Integer sharedRouteId = route != null ? Integer.valueOf(route.id) : null;
        if (Objects2.areEqual(sharedRouteId, routeId)) return;
        updateRoute();
    }

    /**
     * While following, zoom changes the offset, clamped to ±3; e.g. an offset of 2.5 plus 1 gives
     * 3. Otherwise the camera zoom moves by delta directly, with no clamp.
     */
    public final void zoomBy(double delta) {
        if (followCamera) {
            zoomOffset = Logs.clamp(zoomOffset + delta, -3.0, 3.0);
            CameraController controller = cameraController;
            if (controller != null) {
                // Rebuilding the options picks up the new offset; applyOptions moves the camera
                // only while that state is current.
                controller.options = buildCameraOptions();
                controller.applyOptions();
            }
        } else {
            MapHolder holder = mapHolder;
            // Without a map the delta is dropped and nothing is stored.
            if (holder == null) return;
            MapboxMap map = holder.surface.getMapboxMap();
            if (map == null) return;
            // E.g. zoom 14 with delta -1 moves the camera to 13.
            CameraOptions target = new CameraOptions.Builder()
                .zoom(map.getCameraState().getZoom() + delta)
                .build();
            AppHelpers.moveCamera(map, target, null, 6);
        }
    }

    /**
     * Undoes attachMap's registration and widgets. It also resets per-map state so the next attach
     * waits for the style again, redraws the route and re-applies the frame limit.
     */
    public final void detachMap(MapHolder holder) {
        // Unregistered first, so shared updates stop reaching this controller.
        SharedState.listeners.remove(this);
        for (Object w : widgets) {
            // The widgets come off the passed holder's surface, not mapHolder's.
            holder.surface.removeWidget((Widget) w);
        }
        widgets = EmptyLayoutData.INSTANCE;
        mapHolder = null;
        // The controller belonged to the old surface's viewport, so zoom changes stop updating it
        // until applyTransition runs again.
        cameraController = null;
        styleLoaded = false;
        routeId = null;
        lastProgress = null;
        maxFps = 0;
        // zoomOffset, followCamera, carContext and the location provider are left as they are.
        baseZoom = null;
    }
}
