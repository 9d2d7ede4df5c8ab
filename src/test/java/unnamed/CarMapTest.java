package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.graphics.Rect;

import androidx.car.app.HostStandIn;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.model.Action;
import androidx.car.app.navigation.model.NavigationTemplate;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapSurface;
import com.mapbox.maps.Style;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarMapTest {

    /**
     * Builds a TripUpdate that carries only the given position and route progress, plus a fixed
     * 90.0 and 15.0 in later slots. Every other field is null, zero or false, so only the map
     * code's view of position, heading and progress changes.
     */
    private static TripUpdate tripUpdate(double lat, double lon, Double progress) {
        return new TripUpdate(null, 7, null, 0.0, null, null, 0L, 0.0, 0.0, null, null, false, false, false,
            lat, lon, 90.0, true, null, null, progress, null, null, false, 15.0, 0L);
    }

    /**
     * Reads one property of a named layer as a Value; a missing layer fails with a
     * NullPointerException rather than returning null.
     */
    private static Value trim(Style style, String layer) {
        return style.layers.get(layer).get("line-trim-offset");
    }

    /**
     * Builds the two-element list Value in which the trim offset is stored, so assertEquals can
     * compare the whole value at once.
     */
    private static Value pair(double a, double b) {
        return new Value(Arrays.asList(new Value(a), new Value(b)));
    }

    /**
     * SharedState fields are static, so without this reset a leftover listener or trip would reach
     * the next test.
     */
    @After
    public void clear() {
        SharedState.listeners.clear();
        SharedState.currentTrip = null;
        SharedState.lastPositionFix = null;
        SharedState.route = null;
        SharedState.settings = null;
        SharedState.dartBridge = null;
        SharedState.carConnected = false;
    }

    /**
     * Casts the host's current template, so it fails with a ClassCastException if the host is not
     * showing a navigation template.
     */
    private static List<Action> mapActions(HostStandIn host) {
        return ((NavigationTemplate) host.template()).getMapActionStrip().getActions();
    }

    @Test
    public void hostSurfaceGetsRouteLookCameraFpsWidgetsAndGestures() throws Exception {
        CarTestSupport.reset();
        SharedState.settings = new AppSettings("en", "night", false);
        // The flat coordinate array is read two values at a time, so 30.50,50.40 and 30.52,50.45
        // become the two points of the line.
        SharedState.route = new LongList(7, 6, new double[]{30.50, 50.40, 30.52, 50.45, 30.60});
        // CarTestSupport.trip sets progress 0.3, which is where the initial trim of (0.0, 0.3)
        // comes from.
        CarTestSupport.trip(NavState.NAVIGATING, false);
        HostStandIn host = new HostStandIn();
        // The service is bound with only the debuggable flag set and an empty allowlist.
        host.bind(RuntimeEnvironment.getApplication(), CarTestSupport.service(ApplicationInfo.FLAG_DEBUGGABLE), "any.host");
        SurfaceCallback surfaceHost = host.giveSurface(800, 480);
        // Both areas start 100 px below the top of the 480 px surface, which feeds the padding the
        // follow camera uses.
        surfaceHost.onVisibleAreaChanged(new Rect(0, 100, 800, 480));
        surfaceHost.onStableAreaChanged(new Rect(0, 100, 800, 480));

        CarMapController car = ((NavigationLifecycleObserver) host.session).carMap;
        MapSurface surface = car.mapHolder.surface;
        Style style = surface.getMapboxMap().getStyle();
        // Route source with casing under line (an odd trailing value is dropped), trimmed by progress.
        assertEquals(Arrays.asList("norvatec-car-route-casing", "norvatec-car-route-line"), Arrays.asList(style.layers.keySet().toArray()));
        assertTrue(style.sources.get("norvatec-car-route").get("data").toString().contains("[[30.5, 50.4], [30.52, 50.45]]"));
        assertEquals(pair(0.0, 0.3), trim(style, "norvatec-car-route-line"));
        assertEquals(pair(0.0, 0.3), trim(style, "norvatec-car-route-casing"));
        // Each trip update re-applies the trim from its own progress, so 0.6 moves the offset from
        // (0.0, 0.3) to (0.0, 0.6).
        SharedState.listeners.forEach(l -> l.onTripUpdated(tripUpdate(50.46, 30.52, 0.6)));
        assertEquals(pair(0.0, 0.6), trim(style, "norvatec-car-route-line"));
        assertEquals(new Value("night"), style.importConfigs.get("basemap").get("lightPreset"));
        assertEquals(new Value(false), style.importConfigs.get("basemap").get("show3dObjects"));
        // Logo bottom left, 8 dp off the corner, and the attribution band.
        assertEquals(2, surface.widgets.size());
        assertEquals(8f, surface.widgets.get(0).getPosition().offsetX, 0f);
        // Moving: 30 fps, camera on the puck at zoom 15 with the puck's heading.
        assertEquals(30, surface.maximumFps);
        CameraState cam = surface.getMapboxMap().getCameraState();
        assertEquals(50.46, cam.getCenter().latitude(), 1e-9);
        assertEquals(15.0, cam.getZoom(), 1e-9);
        assertEquals(90.0, cam.getBearing(), 1e-9);
        // A fix with 0.0 in its fourth slot lowers the frame cap from 30 to 20 while the camera
        // stays where it is.
        SharedState.listeners.forEach(l -> l.onPositionFix(new PositionFix(50.46, 30.52, 90.0, 0.0, true, 15.0, 0L)));
        assertEquals(20, surface.maximumFps);

        // Zoom in twice, out once: offset +1 on the follow camera; no recenter while following.
        List<Action> actions = mapActions(host);
        assertEquals(3, actions.size());
        actions.get(1).getOnClickDelegate().sendClick();
        actions.get(1).getOnClickDelegate().sendClick();
        actions.get(2).getOnClickDelegate().sendClick();
        // Two clicks in and one out leave an offset of +1, so the follow zoom of 15 becomes 16.0.
        assertEquals(16.0, surface.getMapboxMap().getCameraState().getZoom(), 1e-9);

        // Pan mode stops following and brings the recenter button; gestures then move the map and positions no longer do.
        ((NavigationTemplate) host.template()).getPanModeToggle().getOnCheckedChangeDelegate().sendCheckedChange(true);
        assertFalse(car.followCamera);
        surfaceHost.onScroll(100f, 0f);
        assertTrue(surface.getMapboxMap().getCameraState().getCenter().longitude() > 30.52);
        // A scale factor of 1.5 raises the zoom by exactly 0.5, from 16.0 to 16.5.
        surfaceHost.onScale(400f, 290f, 1.5f);
        assertEquals(16.5, surface.getMapboxMap().getCameraState().getZoom(), 1e-9);
        surfaceHost.onFling(10f, 10f);
        SharedState.listeners.forEach(l -> l.onTripUpdated(tripUpdate(51.0, 31.0, 0.7)));
        // The update to 51.0 no longer moves the camera while panning, so the centre stays south
        // of it.
        assertTrue(surface.getMapboxMap().getCameraState().getCenter().latitude() < 51.0);

        // Recenter follows the puck again.
        mapActions(host).get(3).getOnClickDelegate().sendClick();
        assertTrue(car.followCamera);
        // Recentering jumps straight to the last trip position, 51.0, rather than to the pre-pan
        // centre.
        assertEquals(51.0, surface.getMapboxMap().getCameraState().getCenter().latitude(), 1e-9);

        // Trip ended: route and layers go; surface gone: widgets removed and the holder detached.
        SharedState.endTrip();
        assertTrue(style.layers.isEmpty() && style.sources.isEmpty());
        // A null rectangle is enough here, because destruction only detaches the holder and
        // removes the widgets.
        surfaceHost.onSurfaceDestroyed(null);
        assertNull(car.mapHolder);
        assertTrue(surface.widgets.isEmpty());
    }

    @Test
    public void followCameraShiftsFocusClampsZoomOffsetAndColorsLine() {
        // A bare controller has no surface, so only the pure computations are exercised.
        CarMapController car = new CarMapController();
        car.padding = new EdgeInsets(10.0, 20.0, 30.0, 40.0);
        car.paddingRect = new Rect(0, 0, 800, 100);
        // With a 100 px padding rectangle the top inset grows from 10 to 50 while the other three
        // stay as set, and the zoom with no offset is 16.5.
        CameraOptionsData options = car.buildCameraOptions();
        assertEquals(new EdgeInsets(50.0, 20.0, 30.0, 40.0), options.padding);
        assertEquals(16.5, options.zoom, 0.0);
        // The zoom offset is clamped to [-3, 3]: 2.5 + 1 gives 3.0, then 3.0 - 7 would give -4 and
        // is held at -3.0.
        car.zoomOffset = 2.5;
        car.zoomBy(1.0);
        assertEquals(3.0, car.zoomOffset, 0.0);
        car.zoomBy(-7.0);
        assertEquals(-3.0, car.zoomOffset, 0.0);
        // Jitter under 0.05 keeps the stored base zoom.
        car.setBaseZoom(16.5);
        car.setBaseZoom(16.53);
        assertEquals(16.5, car.baseZoom, 0.0);
        // The packed colour int is written out as the rgba string asserted below, and with null as
        // the third argument the line width is 9.0.
        Value layer = CarMapController.buildLineLayer("l", -13730570, null);
        assertTrue(layer.toString().contains("\"line-color\":\"rgba(46, 124, 246, 1.0)\""));
        assertTrue(layer.toString().contains("\"line-width\":9.0"));
    }
}
