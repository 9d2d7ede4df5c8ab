/*
 * A single class that fills many unrelated callback roles, choosing its behavior from the kind tag
 * and from what the target field holds. Car-screen code uses it to build navigation steps, travel
 * estimates, icons and map control actions, and to route map gestures and observer registration
 * into the map. Flutter-facing code uses it for accessibility messages, cursor changes, clipboard
 * text, system UI flags, haptics and binary message forwarding. It also merges media tracks,
 * reports image format support, finishes ContentInfo builders and handles service connection
 * results. Most instance methods cast target to one type without checking, so an instance works
 * only with the methods that match the constructor that made it.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.HapticFeedbackConstants;
import android.view.PointerIcon;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.navigation.model.Maneuver;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.core.graphics.drawable.IconCompat;

import com.norvatec.norvatec_navi.R;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapSurface;
import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.PlatformEventInfo;
import com.mapbox.maps.PlatformEventType;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.util.CoreGesturesHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class MixedPlatformHandler
        implements CarMapGestureHandler,
        MenuPresenterCallback,
        ContentBuilder,
        SubtitleEventTimes,
        AccessibilityMessageHandler,
        MethodCallHandler,
        CueSource,
        MessageExecutor,
        SubtitleEventSeeker,
        ContinueLoadingCallback,
        StreamHandler, com.google.android.gms.common.internal.PlayServicesClient.ReportCallbacks {
    /**
     * Fixed at construction. Only the int constructors take it from the caller; the others set
     * their own value (2, 3, 6, 10, 15, 21 or 26). Of the methods here, only onMethodCall reads
     * it: 9 selects the connectivity check and every other value selects cursor handling.
     */
    public final int kind;
    /**
     * Holds the state object for the role chosen at construction. Methods cast it to the type they
     * need, so calling a method on a mismatched instance fails with ClassCastException. onScroll
     * is the only method that replaces it, storing a gesture handler that it creates on first use.
     */
    public Object target;

    /**
     * Kind 18 stores a ScaleConfig and kind 24 a MapSurfaceState; every other kind gets an
     * ErrorLogger. For kind 24, two SurfaceBinders are also built around callbacks bound to this
     * instance, with modes 1 and 0, and neither binder is kept in a field.
     */
    public MixedPlatformHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 18:
                this.target = new ScaleConfig(5, 1.0f, false);
                return;
            case 24: {
                this.target = new MapSurfaceState();
                new SurfaceBinder(new MapSurfaceCallback(this, 1));
                new SurfaceBinder(new MapSurfaceCallback(this, 0));
                return;
            }
            default:
                this.target = new ErrorLogger(5);
                return;
        }
    }

    /**
     * Returns null before any other check when the state has no remaining distance. The pair
     * carries the numeric distance first and the integer unit second, and both go to
     * Distance.create. The arrival time is placed in the device's default time zone.
     */
    public static TravelEstimate createTravelEstimate(NavigationState navigationState) {
        ValuePair pair = navigationState.remainingDistance;
        if (pair == null) {
            return null;
        }
        double remainingDistance = ((Number) pair.first).doubleValue();
        int unit = ((Number) pair.second).intValue();
        TravelEstimateBuilder builder = new TravelEstimateBuilder(
                Distance.create(remainingDistance, unit),
                DateTimeWithZone.create(navigationState.arrivalTimeMillis, TimeZone.getDefault()));
        // Converts minutes to seconds, so 12 minutes gives 720. Any negative result other than -1
        // is reported and yields null, so -2 minutes (-120 seconds) produces no estimate.
        long remainingTime = navigationState.remainingMinutes * 60L;
        if (remainingTime < 0L && remainingTime != -1L) {
            ErrorLogger.report("Remaining time must be a larger than or equal to zero, or set to REMAINING_TIME_UNKNOWN");
            return null;
        }
        builder.remainingTimeSeconds = remainingTime;
        return new TravelEstimate(builder);
    }

    /**
     * Actions enter the strip in the order they are added: pan, zoom in, zoom out, then recenter
     * unless hideRecenter is true. Each click goes to a ControlClick bound to the same
     * mapController. Its selector is 0, 1 or 2, matching the zoom-in, zoom-out and recenter icons.
     */
    public ActionStrip createMapControlsStrip(CarMapController mapController, boolean hideRecenter) {
        ActionStripBuilder stripBuilder = new ActionStripBuilder();
        stripBuilder.addAction(Action.PAN);
        ActionBuilder zoomInBuilder = new ActionBuilder();
        CarIcon zoomInIcon = this.createIcon(R.drawable.ic_car_zoom_in, true);
        ValueHolder iconValidator = ValueHolder.iconValidator;
        iconValidator.validateIcon(zoomInIcon);
        zoomInBuilder.icon = zoomInIcon;
        zoomInBuilder.onClickDelegate = OnClickDelegateImpl.create(new ControlClick(0, mapController));
        stripBuilder.addAction(zoomInBuilder.build());
        ActionBuilder zoomOutBuilder = new ActionBuilder();
        CarIcon zoomOutIcon = this.createIcon(R.drawable.ic_car_zoom_out, true);
        iconValidator.validateIcon(zoomOutIcon);
        zoomOutBuilder.icon = zoomOutIcon;
        zoomOutBuilder.onClickDelegate = OnClickDelegateImpl.create(new ControlClick(1, mapController));
        stripBuilder.addAction(zoomOutBuilder.build());
        if (!hideRecenter) {
            ActionBuilder recenterBuilder = new ActionBuilder();
            CarIcon recenterIcon = this.createIcon(R.drawable.ic_car_recenter, true);
            iconValidator.validateIcon(recenterIcon);
            recenterBuilder.icon = recenterIcon;
            recenterBuilder.onClickDelegate = OnClickDelegateImpl.create(new ControlClick(2, mapController));
            stripBuilder.addAction(recenterBuilder.build());
        }
        return stripBuilder.build();
    }

    /**
     * The error is always logged. It reaches the dispatcher's listeners only when the dispatcher
     * has a handler, and then it arrives later, as a runnable posted to that handler.
     */
    public void onAudioSinkError(Exception ex) {
        NavigationStateFactory.logError("MediaCodecAudioRenderer", "Audio sink error", ex);
        AudioEventDispatcher eventDispatcher = ((AudioRendererState) this.target).audioEventDispatcher;
        Handler handler = eventDispatcher.handler;
        if (handler != null) {
            handler.post(new ErrorPostRunnable(eventDispatcher, ex, 4));
        }
    }

    /**
     * Every completing source decrements pendingCount, and only the call that brings it to zero or
     * below builds the array. The first loop sizes it and the second copies in source order. With
     * sources of 2 and 3 tracks, the array has 5 entries: 0 to 1 from the first source and 2 to 4
     * from the second.
     */
    public void rebuildTrackArray() {
        MergedPeriod period = (MergedPeriod) this.target;
        // Because of the pre-decrement, the count left after this call decides what happens. With
        // three pending sources, the first two calls return here and the third builds the array.
        if (--period.pendingCount > 0) {
            return;
        }
        TrackSource[] sources = period.sources;
        int total = 0;
        for (TrackSource source : sources) {
            source.assertPrepared();
            total += source.tracks.length;
        }
        TrackGroupInfo[] items = new TrackGroupInfo[total];
        int index = 0;
        for (TrackSource source : sources) {
            source.assertPrepared();
            int count = source.tracks.length;
            int i = 0;
            while (i < count) {
                source.assertPrepared();
                items[index] = source.tracks.get(i);
                i++;
                index++;
            }
        }
        period.tracks = new TrackGroupArray(items);
        // The listener is told only after period.tracks is assigned, so it always sees the finished
        // track array.
        period.listener.onTracksReady(period);
    }

    /**
     * The title comes from the given context's string resources, while the icon is built from this
     * instance's car context. The click is handled by a PlacesClick that holds the screen and the
     * value 3.
     */
    public Action createPlacesAction(Context context, NavigationScreen screen) {
        ActionBuilder builder = new ActionBuilder();
        builder.setTitle(context.getString(R.string.car_places));
        CarIcon icon = this.createIcon(R.drawable.ic_car_places, true);
        ValueHolder.iconValidator.validateIcon(icon);
        builder.icon = icon;
        builder.onClickDelegate = OnClickDelegateImpl.create(new PlacesClick(screen, 3));
        return builder.build();
    }

    /**
     * Brings a newly added observer up to date with what the owner already knows. It is attached
     * to the current map surface, then given the last visible area and the last stable area. Each
     * replay needs the surface plus both the area and its insets; if any of them is null, that
     * step is skipped. The observer is assumed to be a CarMapController.
     */
    public void registerObserver(MapLifecycleListener observer) {
        MapSurfaceState owner = (MapSurfaceState) this.target;
        CopyOnWriteArraySet observers = owner.observers;
        observers.add(observer);
        MapboxLogger.logD("CarMapSurfaceOwner", "registerObserver + 1 = " + observers.size());
        MapHolder mapSurface = owner.mapSurface;
        if (mapSurface != null) {
            ((CarMapController) observer).attachMap(mapSurface);
        }
        MapHolder visibleSurface = owner.mapSurface;
        Rect visibleArea = owner.visibleArea;
        EdgeInsets visibleInsets = owner.visibleInsets;
        if (visibleSurface != null && visibleArea != null && visibleInsets != null) {
            MapboxLogger.logD("CarMapSurfaceOwner", "registerObserver visibleAreaChanged");
            CarMapController mapObserver = (CarMapController) observer;
            mapObserver.paddingRect = visibleArea;
            mapObserver.padding = visibleInsets;
            // The camera is rebuilt from the new padding only when the observer follows the camera
            // and already has a camera controller. Otherwise only the padding fields change.
            if (mapObserver.followCamera) {
                CameraController controller = mapObserver.cameraController;
                if (controller != null) {
                    controller.options = mapObserver.buildCameraOptions();
                    controller.applyOptions();
                }
            }
        }
        MapHolder stableSurface = owner.mapSurface;
        Rect stableArea = owner.stableArea;
        EdgeInsets stableInsets = owner.stableInsets;
        if (stableSurface != null && stableArea != null && stableInsets != null) {
            MapboxLogger.logD("CarMapSurfaceOwner", "registerObserver stableAreaChanged");
            ((CarMapController) observer).addAttributionWidget(stableArea, stableInsets);
        }
    }

    /**
     * Edge-to-edge mode is left first, resetting the window flags through setWindowFlags with
     * true, before any flags are computed. An empty overlay list starts from 5894 and any other
     * list from 1798. Overlay ordinal 0 clears the fullscreen bit, ordinal 1 clears both
     * hide-navigation bits, and other ordinals change nothing. For example, a list holding
     * ordinals 0 and 1 clears all three bits from 1798.
     */
    public void applySystemUiFlags(ArrayList overlays) {
        ActivityUiState state = (ActivityUiState) this.target;
        boolean edgeToEdge = state.edgeToEdge;
        int index = 0;
        if (edgeToEdge) {
            state.edgeToEdge = false;
            NavigationStateFactory.setWindowFlags(state.activity.getWindow(), true);
        }
        int flags;
        if (overlays.isEmpty()) {
            flags = 5894;
        } else {
            flags = 1798;
        }
        for (; index < overlays.size(); index++) {
            int ordinal = ((SystemUiOverlay) overlays.get(index)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                }
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
        }
        state.systemUiFlags = flags;
        state.updateSystemUi();
    }

    /**
     * Modes 1, 2 and 3 pick the fixed values 1798, 3846 and 5894. Mode 4 on API 29 or later enters
     * edge-to-edge instead: visibility flags are cleared, window flags are set with false, and the
     * saved overlay style is reapplied if one exists. Mode 4 below API 29, and any other unlisted
     * mode, returns without storing flags. Every mode other than 4 still leaves edge-to-edge
     * first.
     */
    public void setSystemUiMode(int mode) {
        ActivityUiState state = (ActivityUiState) this.target;
        Activity activity = state.activity;
        if (mode != 4 && state.edgeToEdge) {
            state.edgeToEdge = false;
            NavigationStateFactory.setWindowFlags(activity.getWindow(), true);
        }
        int flags;
        if (mode == 1) {
            flags = 1798;
        } else if (mode == 2) {
            flags = 3846;
        } else {
            if (mode != 3) {
                if (mode == 4 && Build.VERSION.SDK_INT >= 29) {
                    state.edgeToEdge = true;
                    activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    NavigationStateFactory.setWindowFlags(activity.getWindow(), false);
                    SystemOverlayStyle overlayStyle = state.overlayStyle;
                    if (overlayStyle != null) {
                        state.applyStyle(overlayStyle);
                    }
                }
                return;
            }
            flags = 5894;
        }
        state.systemUiFlags = flags;
        state.updateSystemUi();
    }

    /**
     * Checks run in a fixed order, and the first failure reports its message and returns null. The
     * order is: a valid type; an exit number only for types that accept one; an exit number of at
     * least 1; an exit number present when the type requires one; and last, no type that takes an
     * exit angle. For example, a type that requires an exit number but has none passes the early
     * checks and stops at the required-number check. The maneuver is always built with exit angle
     * 0.
     */
    public Step createStep(CarManeuver routeInfo, String cue) {
        int type = routeInfo.type;
        if (Maneuver.isValidType(type)) {
            CarIcon icon = this.createIcon(routeInfo.iconRes, false);
            Number exit = routeInfo.exitNumber;
            int exitNumber;
            boolean hasExitNumber;
            if (exit != null) {
                exitNumber = exit.intValue();
                if (!Maneuver.isValidTypeWithExitNumber(type)) {
                    ErrorLogger.report("Maneuver does not include roundaboutExitNumber");
                    return null;
                }
                hasExitNumber = true;
                if (exitNumber < 1) {
                    ErrorLogger.report("Maneuver must include a valid exit number");
                    return null;
                }
            } else {
                exitNumber = 0;
                hasExitNumber = false;
            }
            DelegatingTransition transition;
            // A null or blank cue builds the transition from 21 instead of from the text. The
            // transition's first field supplies the Step's list and its second field the CarText.
            if (StringUtils.isNullOrBlank(cue)) {
                transition = new DelegatingTransition(21);
            } else {
                transition = new DelegatingTransition(cue);
            }
            if (Maneuver.isExitNumberRequired(type) && !hasExitNumber) {
                ErrorLogger.report("Maneuver missing roundaboutExitNumber");
                return null;
            }
            if (!Maneuver.isValidTypeWithExitAngle(type)) {
                Maneuver maneuver = new Maneuver(type, exitNumber, 0, icon);
                return new Step(maneuver, (ArrayList) transition.first, null, (CarText) transition.second, null);
            }
            ErrorLogger.report("Maneuver missing roundaboutExitAngle");
            return null;
        }
        ErrorLogger.report("Maneuver must have a valid type");
        return null;
    }

    /**
     * Returns 0 for a missing or non-image MIME type, 4 for the listed types when the API level
     * allows them, and 1 for any other image. AVIF needs API 34 and HEIC or HEIF needs API 26,
     * while JPEG, WebP, BMP and PNG get 4 on any level. So image/avif on API 33 breaks out of the
     * switch and gets 1, and image/gif gets 1 everywhere.
     */
    public int getImageSupport(MediaPeriodContext format) {
        String mimeType = format.mimeType;
        if (mimeType != null && MimeTypeUtils.isImage(mimeType)) {
            int sdkInt = MediaUtil.sdkInt;
            switch (mimeType) {
                case "image/avif":
                    if (sdkInt >= 34) {
                        return RendererSupport.create(4, 0, 0, 0);
                    }
                    break;
                case "image/heic":
                case "image/heif":
                    if (sdkInt >= 26) {
                        return RendererSupport.create(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return RendererSupport.create(4, 0, 0, 0);
                default:
                    break;
            }
            return RendererSupport.create(1, 0, 0, 0);
        }
        return RendererSupport.create(0, 0, 0, 0);
    }

    /**
     * Removing the observer and detaching it are independent steps. detachMap runs whenever a
     * surface exists, whether or not the observer was in the set. The log shows the set's size
     * after removal.
     */
    public void unregisterObserver(MapLifecycleListener observer) {
        MapSurfaceState owner = (MapSurfaceState) this.target;
        CopyOnWriteArraySet observers = owner.observers;
        observers.remove(observer);
        MapHolder mapSurface = owner.mapSurface;
        if (mapSurface != null) {
            ((CarMapController) observer).detachMap(mapSurface);
        }
        MapboxLogger.logD("CarMapSurfaceOwner", "unregisterObserver - 1 = " + observers.size());
    }

    /**
     * The feedback value is first turned into an ordinal. Ordinals 0 to 4 map to constants on
     * every API level. Ordinals 5 to 7 act only on API 30 or later and otherwise do nothing, and
     * any other ordinal is ignored.
     */
    public void performHapticFeedback(int feedback) {
        View decorView = ((ActivityUiState) this.target).activity.getWindow().getDecorView();
        switch (HapticTypes.ordinalOf(feedback)) {
            case 0:
                decorView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return;
            case 1:
                decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                return;
            case 2:
                decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                return;
            case 3:
                decorView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                return;
            case 4:
                decorView.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                return;
            case 5:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                }
                break;
            case 6:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    return;
                }
                break;
            case 7:
                if (Build.VERSION.SDK_INT >= 30) {
                    decorView.performHapticFeedback(HapticFeedbackConstants.REJECT);
                    return;
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null tag returns the car context unchanged. Otherwise the configuration is copied, so the
     * base context keeps its own locale. Only "en" selects English; every other tag, such as "de",
     * selects "uk".
     */
    public Context createLocalizedContext(String languageTag) {
        Context context = (androidx.car.app.CarContext) this.target;
        if (languageTag != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(!languageTag.equals("en") ? "uk" : "en"));
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    /**
     * The subtitle has a single event at time 0: getEventTimeCount returns 1 and getEventTime(0)
     * returns 0. A negative time lies before that event and gives index 0, while time 0 or later
     * gives -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    /**
     * Closing a submenu also closes its parent's root menu, passing false. The close is then
     * forwarded to the presenter's callback when one is set.
     */
    @Override
    public void onCloseMenu(MenuHolder menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuHolder) {
            ((SubMenuHolder) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterState) this.target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Wraps the platform ContentInfo built by the stored builder. Calls to setFlags, setExtras and
     * setLinkUri show up in the result only if they come before this call.
     */
    @Override
    public ContentPayload build() {
        return new ContentPayload(new ValueHolder(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Only index 0 is accepted, and its time is always 0.
     */
    @Override
    public long getEventTime(int index) {
        MetadataRepoFactory.checkArgument(index == 0);
        return 0L;
    }

    /**
     * The gesture handler is created on the first scroll and kept in target for later scrolls, so
     * a scrolling instance must start with a null target or a CoreGesturesHandler. The drag runs
     * from start to start minus the distances: from (100, 200) with distances (10, -5) it ends at
     * (90, 205). Started and ended notifications surround the camera change.
     */
    @Override
    public void onScroll(MapHolder carMapSurface, ScreenCoordinate start, float distanceX, float distanceY) {
        MapboxMap mapboxMap = carMapSurface.surface.getMapboxMap();
        CoreGesturesHandler gesturesHandler = (CoreGesturesHandler) this.target;
        if (gesturesHandler == null) {
            gesturesHandler = new CoreGesturesHandler(mapboxMap, mapboxMap);
            this.target = gesturesHandler;
        }
        gesturesHandler.notifyCoreGestureStarted();
        ScreenCoordinate end = new ScreenCoordinate(start.getX() - distanceX, start.getY() - distanceY);
        MapboxLogger.logI("DefaultMapboxCarMapGestureHandler", "scroll from " + start + " to " + end);
        mapboxMap.setCamera(mapboxMap.cameraForDrag(start, end));
        CoreGesturesHandler currentHandler = (CoreGesturesHandler) this.target;
        if (currentHandler != null) {
            currentHandler.notifyCoreTouchEnded();
        }
    }

    /**
     * The zoom changes by scaleFactor minus 1, anchored at the focus point. Zoom 12 with factor
     * 1.2 becomes about 12.2, and with factor 0.5 it becomes 11.5. Only a factor of exactly 2.0
     * animates through the camera plugin's easeTo; every other factor sets the camera at once.
     */
    @Override
    public void onScale(MapHolder carMapSurface, float focusX, float focusY, float scaleFactor) {
        MapSurface surface = carMapSurface.surface;
        double zoom = surface.getMapboxMap().getCameraState().getZoom();
        double newZoom = zoom - (1.0 - scaleFactor);
        ScreenCoordinate anchor = new ScreenCoordinate(focusX, focusY);
        CameraOptions cameraOptions = new CameraOptions.Builder().zoom(newZoom).anchor(anchor).build();
        MapboxLogger.logI("DefaultMapboxCarMapGestureHandler",
                "scale with " + focusX + ", " + focusY + " " + scaleFactor + " -> " + zoom + " " + newZoom);
        if (scaleFactor == 2.0f) {
            CameraPlugin camera = MapPlugins.getCamera(surface);
            CameraEasing.easeTo(camera, cameraOptions, null, 6);
            return;
        }
        surface.getMapboxMap().setCamera(cameraOptions);
    }

    /**
     * Replies null at once when no accessibility delegate is attached. Otherwise it acts on the
     * message's type and replies null after the switch. The message is read as a map with a "type"
     * string and a "data" map. Tooltip and announce read "message" from the data, while tap, focus
     * and longPress read a top-level "nodeId". An unknown type only gets the reply.
     */
    @Override
    public void handleAccessibilityMessage(Object message, ChannelMessageReply reply) {
        PlayerHandler handler = (PlayerHandler) this.target;
        if ((io.flutter.view.AccessibilityChannelDelegate) handler.delegate == null) {
            reply.reply(null);
            return;
        }
        HashMap messageMap = (HashMap) message;
        String type = (String) messageMap.get("type");
        HashMap data = (HashMap) messageMap.get("data");
        switch (type) {
            case "tooltip": {
                String text = (String) data.get("message");
                if (text != null) {
                    io.flutter.view.AccessibilityBridge bridge = ((io.flutter.view.AccessibilityChannelDelegate) handler.delegate).bridge;
                    // Tooltips send nothing on API 28 or later. Below that, the text is added to a
                    // window-state-changed event, which the bridge then sends.
                    if (Build.VERSION.SDK_INT >= 28) {
                        break;
                    }
                    AccessibilityEvent accessibilityEvent = bridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                    accessibilityEvent.getText().add(text);
                    bridge.sendAccessibilityEvent(accessibilityEvent);
                }
                break;
            }
            case "announce": {
                String text = (String) data.get("message");
                if (text != null) {
                    io.flutter.view.AccessibilityChannelDelegate delegate = (io.flutter.view.AccessibilityChannelDelegate) handler.delegate;
                    // On API 36 and later a deprecation warning is logged first, but the
                    // announcement is still made through the root accessibility view.
                    if (Build.VERSION.SDK_INT >= 36) {
                        Log.w("AccessibilityBridge",
                                "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                    }
                    delegate.bridge.rootAccessibilityView.announceForAccessibility(text);
                }
                break;
            }
            case "tap": {
                // Tap, focus and long press each send one view event for the given node id, and a
                // missing id sends nothing.
                Integer nodeId = (Integer) messageMap.get("nodeId");
                if (nodeId != null) {
                    ((io.flutter.view.AccessibilityChannelDelegate) handler.delegate).bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                }
                break;
            }
            case "focus": {
                Integer nodeId = (Integer) messageMap.get("nodeId");
                if (nodeId != null) {
                    ((io.flutter.view.AccessibilityChannelDelegate) handler.delegate).bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
                break;
            }
            case "longPress": {
                Integer nodeId = (Integer) messageMap.get("nodeId");
                if (nodeId != null) {
                    ((io.flutter.view.AccessibilityChannelDelegate) handler.delegate).bridge.sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                }
                break;
            }
            default:
                break;
        }
        reply.reply(null);
    }

    /**
     * These messenger methods all forward to the MetadataRepoFactory in target. sendMessage passes
     * no reply callback.
     */
    @Override
    public void sendMessage(String channel, ByteBuffer byteBuffer) {
        ((MetadataRepoFactory) this.target).send(channel, byteBuffer, null);
    }

    @Override
    public void sendMessageWithReply(String channel, ByteBuffer byteBuffer, PlatformMessageReply messageReply) {
        ((MetadataRepoFactory) this.target).send(channel, byteBuffer, messageReply);
    }

    /**
     * Cues start at position 0. A non-negative position returns the list held in target, and an
     * earlier position returns an empty list.
     */
    @Override
    public List getCues(long positionUs) {
        if (positionUs >= 0L) {
            return (List) this.target;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Like setFlags and setExtras, this goes through ContentInfoApi to the stored builder.
     */
    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler, HandlerQueue queue) {
        ((MetadataRepoFactory) this.target).setHandler(channel, handler, queue);
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((ContentInfo.Builder) this.target, flags);
    }

    /**
     * A click is sent to the map as a platform click event at the tap point; the camera is not
     * moved here.
     */
    @Override
    public void onClick(MapHolder carMapSurface, float x, float y) {
        MapboxLogger.logI("DefaultMapboxCarMapGestureHandler", "click " + x + ", " + y);
        carMapSurface.surface.getMapboxMap().dispatch(
                new PlatformEventInfo(PlatformEventType.CLICK, new ScreenCoordinate(x, y)));
    }

    /**
     * Cancelling clears the sink that onListen stored. onListen casts that sink to
     * LocationStateListener.
     */
    @Override
    public void onCancel(Object arguments) {
        ((StreamHandlerState) this.target).eventSink = null;
    }

    @Override
    public void onListen(Object arguments, EventSink sink) {
        ((StreamHandlerState) this.target).eventSink = (LocationStateListener) sink;
    }

    /**
     * Kind 9 answers only "check", returning the active network's capabilities as a list built by
     * ValueHolder; any other method gets notImplemented. Every other kind treats target as a
     * ValueHolder whose value is a cursor-handling MixedPlatformHandler, and does nothing when
     * that value is null.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        switch (this.kind) {
            case 9:
                if ("check".equals(call.method)) {
                    ConnectivityManager connectivityManager =
                            (ConnectivityManager) ((ValueHolder) this.target).value;
                    ArrayList capabilities = ValueHolder.describeCapabilities(
                            connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
                    result.success(capabilities);
                } else {
                    result.notImplemented();
                }
                return;
            default: {
                ValueHolder holder = (ValueHolder) this.target;
                if ((MixedPlatformHandler) holder.value != null) {
                    String method = call.method;
                    // The inner catch reports errors thrown by setCursor itself. The outer catch
                    // covers failures while reading the arguments, such as a ClassCastException
                    // when they are not a map. Both answer with the code "error" and the exception
                    // message.
                    try {
                        if (method.equals("activateSystemCursor")) {
                            String cursorKind = (String) ((HashMap) call.arguments).get("kind");
                            try {
                                ((MixedPlatformHandler) holder.value).setCursor(cursorKind);
                            } catch (Exception exception) {
                                String errorMessage = "Error when setting cursors: " + exception.getMessage();
                                result.error("error", errorMessage, null);
                                return;
                            }
                            result.success(Boolean.TRUE);
                        }
                    } catch (Exception exception) {
                        String errorMessage = "Unhandled error: " + exception.getMessage();
                        result.error("error", errorMessage, null);
                    }
                }
                return;
            }
        }
    }

    /**
     * A request to continue loading is passed to the period's listener, with the period itself as
     * the argument.
     */
    @Override
    public void onContinueLoadingRequested(PendingCallback callback) {
        TrackSource source = (TrackSource) callback;
        MergedPeriod period = (MergedPeriod) this.target;
        period.listener.onContinueLoadingRequested(period);
    }

    /**
     * Same as the three-argument setMessageHandler, but with a null queue.
     */
    @Override
    public void setHandler(String channel, BinaryMessageHandler handler) {
        ((MetadataRepoFactory) this.target).setHandler(channel, handler, null);
    }

    /**
     * A fling is only logged; the camera stays where it is.
     */
    @Override
    public void onFling(MapHolder carMapSurface, float deltaX, float deltaY) {
        MapboxLogger.logI("DefaultMapboxCarMapGestureHandler", "fling " + deltaX + ", " + deltaY);
    }

    /**
     * On success, the remote service is requested with the client's scopes. On failure, the status
     * goes to the connection-failed listener when a failure callback is registered, and is
     * otherwise dropped.
     */
    @Override
    public void onConnectionResult(StatusEvent statusEvent) {
        boolean success = statusEvent.isSuccess();
        com.google.android.gms.common.internal.PlayServicesClient client = (com.google.android.gms.common.internal.PlayServicesClient) this.target;
        if (success) {
            client.getRemoteService(null, client.scopes);
            return;
        }
        WindowBackendCallback failedCallback = client.connectionFailedCallback;
        if (failedCallback != null) {
            ((ConnectionFailedListener) failedCallback.listener).onConnectionFailed(statusEvent);
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.target, extras);
    }

    /**
     * The presenter's own menu is never forwarded and returns false. Any other menu is cast to
     * SubMenuHolder, and the callback decides the result, which is false when no callback is set.
     */
    @Override
    public boolean onOpenSubMenu(MenuHolder menu) {
        MenuPresenterState presenter = (MenuPresenterState) this.target;
        if (menu != presenter.menu) {
            MenuItemHolder item = ((SubMenuHolder) menu).item;
            MenuPresenterCallback callback = presenter.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }
        return false;
    }

    /**
     * The name-to-icon map is built once, on the first call, and then kept in the static
     * DelegatingTransition.cursorKinds for all later calls. Several names share an icon, such as
     * "move" with "allScroll" and "noDrop" with "forbidden". The icon target is the first field of
     * the DelegatingTransition in target, and it must also be a MouseCursorView, whose context
     * loads the system icon.
     */
    public void setCursor(String kind) {
        PointerIconTarget iconTarget = (PointerIconTarget) ((DelegatingTransition) this.target).first;
        Integer basic = PointerIcon.TYPE_ARROW;
        LookupMap cursorKinds = DelegatingTransition.cursorKinds;
        if (cursorKinds == null) {
            cursorKinds = new LookupMap(0);
            cursorKinds.put("alias", PointerIcon.TYPE_ALIAS);
            Integer allScroll = PointerIcon.TYPE_ALL_SCROLL;
            cursorKinds.put("allScroll", allScroll);
            cursorKinds.put("basic", basic);
            cursorKinds.put("cell", PointerIcon.TYPE_CELL);
            cursorKinds.put("click", PointerIcon.TYPE_HAND);
            cursorKinds.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
            cursorKinds.put("copy", PointerIcon.TYPE_COPY);
            Integer forbidden = PointerIcon.TYPE_NO_DROP;
            cursorKinds.put("forbidden", forbidden);
            cursorKinds.put("grab", PointerIcon.TYPE_GRAB);
            cursorKinds.put("grabbing", PointerIcon.TYPE_GRABBING);
            cursorKinds.put("help", PointerIcon.TYPE_HELP);
            cursorKinds.put("move", allScroll);
            cursorKinds.put("none", PointerIcon.TYPE_NULL);
            cursorKinds.put("noDrop", forbidden);
            cursorKinds.put("precise", PointerIcon.TYPE_CROSSHAIR);
            cursorKinds.put("text", PointerIcon.TYPE_TEXT);
            Integer horizontalResize = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW;
            cursorKinds.put("resizeColumn", horizontalResize);
            Integer verticalResize = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW;
            cursorKinds.put("resizeDown", verticalResize);
            Integer rightDiagonalResize = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW;
            cursorKinds.put("resizeDownLeft", rightDiagonalResize);
            Integer leftDiagonalResize = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW;
            cursorKinds.put("resizeDownRight", leftDiagonalResize);
            cursorKinds.put("resizeLeft", horizontalResize);
            cursorKinds.put("resizeLeftRight", horizontalResize);
            cursorKinds.put("resizeRight", horizontalResize);
            cursorKinds.put("resizeRow", verticalResize);
            cursorKinds.put("resizeUp", verticalResize);
            cursorKinds.put("resizeUpDown", verticalResize);
            cursorKinds.put("resizeUpLeft", leftDiagonalResize);
            cursorKinds.put("resizeUpRight", rightDiagonalResize);
            cursorKinds.put("resizeUpLeftDownRight", leftDiagonalResize);
            cursorKinds.put("resizeUpRightDownLeft", rightDiagonalResize);
            cursorKinds.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
            cursorKinds.put("wait", PointerIcon.TYPE_WAIT);
            cursorKinds.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
            cursorKinds.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
            DelegatingTransition.cursorKinds = cursorKinds;
        }
        // Unknown names fall back to the arrow icon. For example, "resizeLeft" gives the
        // horizontal double arrow, while a name not in the map, such as "spin", gives TYPE_ARROW.
        int iconType = (Integer) cursorKinds.getOrDefault(kind, basic);
        iconTarget.setPointerIcon(PointerIcon.getSystemIcon(((MouseCursorView) iconTarget).getContext(), iconType));
    }

    /**
     * Decodes through ImageDecoder, which needs API 28, with a DecoderListener bound to this
     * instance as the header callback. An IOException is logged and gives null.
     */
    public Bitmap decodeImage(ByteBuffer buffer, DecodeOptions decodeOptions) {
        ImageDecoder.Source source = ImageDecoder.createSource(buffer);
        try {
            return ImageDecoder.decodeBitmap(source, new DecoderListener(this));
        } catch (IOException ioException) {
            Log.e("FlutterImageDecoderImplDefault", "Failed to decode image", ioException);
            return null;
        }
    }

    /**
     * Only plain text is offered: a null format counts as plain text, and any other format gives
     * null. The text of the first clip item is returned directly when it exists. Otherwise the
     * item's URI must use the content scheme; a text stream is then opened from the provider
     * before the item is coerced to text.
     */
    public CharSequence readClipboardText(ClipboardKind format) {
        Activity activity = ((ActivityUiState) this.target).activity;
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        boolean hasPrimaryClip = clipboardManager.hasPrimaryClip();
        // Only set once the descriptor was opened; returned if closing it fails
        CharSequence coercedText = null;
        try {
            if (!hasPrimaryClip) {
                return null;
            }
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            if (primaryClip == null || format != null && format != ClipboardKind.PLAIN_TEXT) {
                return null;
            }
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                return text;
            }
            Uri uri = item.getUri();
            if (uri == null) {
                Log.w("PlatformPlugin", "Clipboard item contained no textual content nor a URI to retrieve it from.");
                return null;
            }
            String scheme = uri.getScheme();
            if (!scheme.equals("content")) {
                Log.w("PlatformPlugin", "Clipboard item contains a Uri with scheme '" + scheme + "'that is unhandled.");
                return null;
            }
            // Opening the typed descriptor checks that the provider can serve a text type. A
            // FileNotFoundException here returns null, and a SecurityException logs a permission
            // hint and returns null. If the provider returns no descriptor, the coerced text is
            // returned without anything to close.
            AssetFileDescriptor descriptor =
                    activity.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
            CharSequence coerced = item.coerceToText(activity);
            if (descriptor == null) {
                return coerced;
            }
            coercedText = coerced;
            descriptor.close();
            return coerced;
        } catch (SecurityException securityException) {
            Log.w("PlatformPlugin",
                    "Attempted to get clipboard data that requires additional permission(s).\nSee the exception details for which permission(s) are required, and consider adding them to your Android Manifest as described in:\nhttps://developer.android.com/guide/topics/permissions/overview",
                    securityException);
            return null;
        } catch (FileNotFoundException fileNotFoundException) {
            Log.w("PlatformPlugin", "Clipboard text was unable to be received from content URI.");
            return null;
        } catch (IOException ioException) {
            Log.w("PlatformPlugin", "Failed to close AssetFileDescriptor while trying to read text from URI.",
                    ioException);
            return coercedText;
        }
    }

    /**
     * With a locale, the string is looked up in a context configured for that locale; with a null
     * locale, the base context is used as is. The identifier is resolved against the app's package
     * name, and 0 means no string of that name exists, which gives null.
     */
    public String getLocalizedString(String key, String locale) {
        Context baseContext = ((LocaleManager) this.target).context;
        Context context;
        if (locale != null) {
            Locale parsedLocale = LocaleManager.parseLocale(locale);
            Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
            configuration.setLocale(parsedLocale);
            context = baseContext.createConfigurationContext(configuration);
        } else {
            context = baseContext;
        }
        String packageName = baseContext.getPackageName();
        int identifier = context.getResources().getIdentifier(key, "string", packageName);
        if (identifier != 0) {
            return context.getResources().getString(identifier);
        }
        return null;
    }

    /**
     * Builds the icon from a resource in the car context's package and checks it with the shared
     * icon support. When unknownToHost is true, the icon gets CarColor.DEFAULT as its tint after
     * that color is validated; when it is false, the icon has no tint.
     */
    public CarIcon createIcon(int resId, boolean unknownToHost) {
        Context context = (androidx.car.app.CarContext) this.target;
        IconCompat iconCompat = IconCompat.createWithResource(context.getResources(), context.getPackageName(), resId);
        ValueHolder.iconSupport.checkIcon(iconCompat);
        CarColor color;
        if (unknownToHost) {
            color = CarColor.DEFAULT;
            ColorConstraints.standard.validate(color);
        } else {
            color = null;
        }
        return new CarIcon(iconCompat, color, 1);
    }

    /**
     * Leaves target null until a method assigns it; the flag is ignored.
     */
    public MixedPlatformHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 2 stores the initial flag in an AtomicBoolean, which can be read and changed atomically
     * from any thread.
     */
    public MixedPlatformHandler(boolean initialValue) {
        this.kind = 2;
        this.target = new AtomicBoolean(initialValue);
    }

    /**
     * Kind 3 stores AudioAttributes built from the config's content type, flags and usage. On API
     * 29 and later, capture by all apps is also allowed, and on API 32 and later spatialization is
     * set to automatic.
     */
    public MixedPlatformHandler(AudioConfig audioConfig) {
        this.kind = 3;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(audioConfig.contentType)
                .setFlags(audioConfig.flags).setUsage(audioConfig.usage);
        int sdkInt = MediaUtil.sdkInt;
        if (sdkInt >= 29) {
            AudioAttributesV29.setCapturePolicy(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= 32) {
            AudioAttributesV32.setSpatializationBehavior(builder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.target = builder.build();
    }

    /**
     * Kind 6 keeps the car context, which createIcon and createLocalizedContext read back from
     * target.
     */
    public MixedPlatformHandler(androidx.car.app.CarContext context) {
        this.kind = 6;
        this.target = context;
    }

    /**
     * Kind 26 starts with an empty CopyOnWriteArrayList as its target.
     */
    public MixedPlatformHandler(Runnable deviceUpdateRequestHandlerCallback) {
        this.kind = 26;
        this.target = new CopyOnWriteArrayList<>();
        new HashMap<>();
    }

    /**
     * Takes kind and target straight from the caller. Roles such as the messenger, menu presenter,
     * merged period and activity UI methods depend on target being the exact type they cast to.
     */
    public MixedPlatformHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 15 wraps the TextView in a TextViewHolder.
     */
    public MixedPlatformHandler(TextView textView) {
        this.kind = 15;
        this.target = new TextViewHolder(textView);
    }

    /**
     * Kind 21 chooses the holder by API level: ContentUriApi25 on API 25 and later, and a
     * PlayerHandler with the same three arguments below that.
     */
    public MixedPlatformHandler(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 21;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentUriApi25(contentUri, clipDescription, linkUri);
        } else {
            this.target = new PlayerHandler(contentUri, clipDescription, linkUri);
        }
    }

    /**
     * setFlags, setExtras, setLinkUri and build all cast target to this ContentInfo.Builder.
     */
    public MixedPlatformHandler(ClipData clipData, int source) {
        this.kind = 10;
        this.target = ContentInfoApi.createBuilder(clipData, source);
    }
}
