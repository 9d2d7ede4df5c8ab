package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.SurfaceCallback;
import androidx.car.app.SurfaceContainer;
import androidx.car.app.j;
import androidx.car.app.model.Action;
import androidx.lifecycle.Lifecycle;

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

    private static CameraStateChange change(double lat, double lon, Double progress, boolean idle) {
        return new CameraStateChange(null, 7, null, 0.0, null, null, 0L, 0.0, 0.0, null, null, false, false, false,
            lat, lon, 90.0, true, null, null, progress, null, null, idle, 15.0, 0L);
    }

    private static Value trim(Style style, String layer) {
        return style.layers.get(layer).get("line-trim-offset");
    }

    private static Value pair(double a, double b) {
        return new Value(Arrays.asList(new Value(a), new Value(b)));
    }

    @After
    public void clear() {
        SharedState.listeners.clear();
        SharedState.currentChange = null;
        SharedState.lastSnapshot = null;
        SharedState.route = null;
        SharedState.settings = null;
    }

    @Test
    public void hostSurfaceGetsRouteLookCameraFpsWidgetsAndGestures() {
        SharedState.settings = new DayNightSetting("en", "night", false);
        SharedState.route = new LongList(7, 6, new double[]{30.50, 50.40, 30.52, 50.45, 30.60});
        SharedState.currentChange = change(50.45, 30.52, 0.4, false);
        NavigationLifecycleObserver session = new NavigationLifecycleObserver();
        session.carContext = new CarContext(RuntimeEnvironment.getApplication(), new j());
        session.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        SurfaceCallback host = session.carContext.getCarService(AppManager.class).surfaceCallback;
        host.onSurfaceAvailable(new SurfaceContainer(new Surface(new SurfaceTexture(0)), 800, 480, 160));
        host.onVisibleAreaChanged(new Rect(0, 100, 800, 480));
        host.onStableAreaChanged(new Rect(0, 100, 800, 480));

        CarContextHolder car = session.carContextHolder;
        MapSurface surface = car.mapHolder.surface;
        Style style = surface.getMapboxMap().getStyle();
        // Route source with casing under line (an odd trailing value is dropped), trimmed by progress.
        assertEquals(Arrays.asList("norvatec-car-route-casing", "norvatec-car-route-line"), Arrays.asList(style.layers.keySet().toArray()));
        assertTrue(style.sources.get("norvatec-car-route").get("data").toString().contains("[[30.5, 50.4], [30.52, 50.45]]"));
        assertEquals(pair(0.0, 0.4), trim(style, "norvatec-car-route-line"));
        assertEquals(pair(0.0, 0.4), trim(style, "norvatec-car-route-casing"));
        SharedState.listeners.forEach(l -> l.onCameraStateChanged(change(50.46, 30.52, 0.6, false)));
        assertEquals(pair(0.0, 0.6), trim(style, "norvatec-car-route-line"));
        assertEquals(new Value("night"), style.importConfigs.get("basemap").get("lightPreset"));
        assertEquals(new Value(false), style.importConfigs.get("basemap").get("show3dObjects"));
        assertEquals(2, surface.widgets.size());
        // Moving: 30 fps, camera on the puck at zoom 15 with the puck's heading.
        assertEquals(30, surface.maximumFps);
        CameraState cam = surface.getMapboxMap().getCameraState();
        assertEquals(50.46, cam.getCenter().latitude(), 1e-9);
        assertEquals(15.0, cam.getZoom(), 1e-9);
        assertEquals(90.0, cam.getBearing(), 1e-9);
        SharedState.listeners.forEach(l -> l.onCameraSnapshot(new CameraStateSnapshot(50.46, 30.52, 90.0, 0.0, true, 15.0, 0L)));
        assertEquals(20, surface.maximumFps);

        // Zoom in twice, out once: offset +1 on the follow camera.
        List<Action> actions = new MixedPlatformHandler(session.carContext).createMapControlsStrip(car, false).getActions();
        actions.get(1).getOnClickDelegate().sendClick();
        actions.get(1).getOnClickDelegate().sendClick();
        actions.get(2).getOnClickDelegate().sendClick();
        assertEquals(16.0, surface.getMapboxMap().getCameraState().getZoom(), 1e-9);

        // Pan mode stops following; gestures then move the map and positions no longer do.
        new PanModeListener(car, 1).onPanModeChanged(true);
        assertFalse(car.followCamera);
        host.onScroll(100f, 0f);
        assertTrue(surface.getMapboxMap().getCameraState().getCenter().longitude() > 30.52);
        host.onScale(400f, 290f, 1.5f);
        assertEquals(16.5, surface.getMapboxMap().getCameraState().getZoom(), 1e-9);
        host.onFling(10f, 10f);
        SharedState.listeners.forEach(l -> l.onCameraStateChanged(change(51.0, 31.0, 0.7, false)));
        assertTrue(surface.getMapboxMap().getCameraState().getCenter().latitude() < 51.0);

        // Recenter follows the puck again.
        actions.get(3).getOnClickDelegate().sendClick();
        assertTrue(car.followCamera);
        assertEquals(51.0, surface.getMapboxMap().getCameraState().getCenter().latitude(), 1e-9);

        // Trip ended: route and layers go; surface gone: widgets removed and the holder detached.
        SharedState.currentChange = null;
        SharedState.route = null;
        car.onSharedStateChanged();
        assertTrue(style.layers.isEmpty() && style.sources.isEmpty());
        host.onSurfaceDestroyed(null);
        assertNull(car.mapHolder);
        assertTrue(surface.widgets.isEmpty());
    }

    @Test
    public void followCameraShiftsFocusClampsZoomOffsetAndColorsLine() {
        CarContextHolder car = new CarContextHolder();
        car.padding = new EdgeInsets(10.0, 20.0, 30.0, 40.0);
        car.paddingRect = new Rect(0, 0, 800, 100);
        CameraOptionsData o = car.buildCameraOptions();
        assertEquals(new EdgeInsets(50.0, 20.0, 30.0, 40.0), o.padding);
        assertEquals(16.5, o.zoom, 0.0);
        car.zoomOffset = 2.5;
        car.zoomBy(1.0);
        assertEquals(3.0, car.zoomOffset, 0.0);
        car.zoomBy(-7.0);
        assertEquals(-3.0, car.zoomOffset, 0.0);
        // Jitter under 0.05 keeps the stored base zoom.
        car.setBearing(16.5);
        car.setBearing(16.53);
        assertEquals(16.5, car.bearing, 0.0);
        Value layer = CarContextHolder.buildLineLayer("l", -13730570, null);
        assertTrue(layer.toString().contains("\"line-color\":\"rgba(46, 124, 246, 1.0)\""));
        assertTrue(layer.toString().contains("\"line-width\":9.0"));
    }
}
