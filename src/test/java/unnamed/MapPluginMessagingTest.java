/*
 * Tests for the messaging glue. Result handlers turn a Kotlin Result into a reply list, a polygon
 * callback routes a message to its API and reports exceptions, a circle annotation reports its
 * properties and projects drags, and map components set up geofencing lazily while a lifecycle
 * runnable registers callbacks. Each test builds its collaborators directly and inspects the state
 * they record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.mapbox.common.LifecycleUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.geofencing.MapGeofencingConsent;
import com.mapbox.maps.mapbox_maps.pigeons._PolygonAnnotationMessenger;
import com.mapbox.maps.module.MapTelemetry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.junit.Test;

public class MapPluginMessagingTest {

    /**
     * Reflection is needed because box-impl is not a legal Java identifier. The call wraps a plain
     * value, or a failure object, as a Result.
     */
    static Result box(Object value) throws Exception {
        return (Result) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
    }

    /**
     * One object serves as both the messenger and the reply handle. It records replies in arrival
     * order so the test can check them by index.
     */
    static final class Replies implements Messenger, ReplyHandle {
        final List<Object> got = new ArrayList<>();

        @Override
        public void reply(Object reply) {
            got.add(reply);
        }
    }

    @Test
    public void resultHandlersReplyThroughTheMessengerOfTheirKind() throws Exception {
        Replies replies = new Replies();
        // A success "ok" becomes the list ["ok"] and Unit becomes [null]. A failure becomes a list
        // whose first entries are the exception's simple class name and its toString. The integers
        // 27, 0, 3, 12 and -1 don't change this shape.
        assertSame(Unit.INSTANCE, new AnnotationResultHandler(replies, 27).invoke(box("ok")));
        new AnnotationResultHandler(replies, 0).invoke(box(Unit.INSTANCE));
        new AnnotationResultHandler(replies, 3).invoke(box(ResultKt.createFailure(new IllegalStateException("bad"))));
        new MessengerResultCallback(replies, 12).invoke(box(7));
        new MessengerResultCallback(replies, -1).invoke(box(8));
        assertEquals(Collections.singletonList("ok"), replies.got.get(0));
        assertEquals(Collections.singletonList(null), replies.got.get(1));
        List error = (List) replies.got.get(2);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: bad", error.get(1));
        assertEquals(List.of(Collections.singletonList(7), Collections.singletonList(8)), replies.got.subList(3, 5));
    }

    @Test
    public void polygonCallbackReachesTheHandlerOfItsKind() {
        List<String> calls = new ArrayList<>();
        _PolygonAnnotationMessenger api = (method, args) -> {
            // Method name and arguments are recorded together. The expected "g[a, b]" and "l[]"
            // show that the ints 2 and 9 reach different methods.
            calls.add(method + args);
            if (args.isEmpty()) {
                // The second call has empty arguments and throws. Its reply shows that the
                // callback turns the exception into an error reply instead of letting it
                // propagate.
                throw new IllegalArgumentException("no args");
            }
            return args.size();
        };
        // Channel keeps only the last reply, so each assertion sees the reply of the onMessage
        // call just before it.
        Channel channel = new Channel(null);
        new PolygonAnnotationCallback(api, 2).onMessage(List.of("a", "b"), channel);
        assertEquals(Collections.singletonList(2), channel.lastReply);
        new PolygonAnnotationCallback(api, 9).onMessage(List.of(), channel);
        assertEquals("IllegalArgumentException", ((List) channel.lastReply).get(0));
        assertEquals(List.of("g[a, b]", "l[]"), calls);
    }

    @Test
    public void circleAnnotationGivesDragPointAndReportsItsProperties() {
        AnnotationManager manager = new AnnotationManager();
        JsonObject json = new JsonObject();
        json.addProperty("circle-color", "#fff");
        json.addProperty("circle-blur", 1.0);
        json.addProperty("other", 1);
        CircleAnnotation circle = new CircleAnnotation("c1", manager, json, Point.fromLngLat(1, 2));
        // The constructor writes the annotation id into the JSON under the key "CircleAnnotation".
        assertEquals("c1", json.get("CircleAnnotation").getAsString());
        circle.reportDataDrivenProperties();
        // Only the two circle- keys are reported and "other" is not. They come out as blur then
        // color, which is not the order they were added.
        assertEquals(List.of("circle-blur", "circle-color"), new ArrayList<>(manager.dataDrivenProperties));

        double[] lat = {10};
        // The pixel's x becomes the longitude, while the latitude is read from lat on each call.
        // Changing lat[0] therefore changes what the next drag sees.
        MapProjection projection = pixel -> Point.fromLngLat(pixel.getX(), lat[0]);
        Point dragged = (Point) circle.draggedGeometry(projection, new TouchInput(5, 6));
        assertEquals(5, dragged.longitude(), 0);
        // At latitude 10 the drag returns the point; at 85.06 it returns null.
        lat[0] = 85.06;
        assertNull(circle.draggedGeometry(projection, new TouchInput(5, 6)));
    }

    @Test
    public void mapComponentsGeofencingIsLazyAndLifecycleRunnableRegisters() {
        MapboxMap map = new MapboxMap();
        MapTelemetry telemetry = new MapTelemetry();
        MapGeofencingConsent consent = new MapGeofencingConsent();
        // Building the components must not touch the consent. The first get returns the consent
        // after giving it the telemetry.
        MapComponents components = new MapComponents(map, null, telemetry, consent);
        assertNull(consent.telemetry);
        assertSame(consent, components.geofencing.get());
        assertSame(telemetry, consent.telemetry);

        SingleArgFunction callback = state -> Unit.INSTANCE;
        // The int 0 registers the callback in LifecycleUtils' static map and 1 removes it.
        new LifecycleRunnable(null, null, callback, 0).run();
        assertTrue(LifecycleUtils.callbacks.containsKey(callback));
        new LifecycleRunnable(null, null, callback, 1).run();
        assertFalse(LifecycleUtils.callbacks.containsKey(callback));
    }
}
