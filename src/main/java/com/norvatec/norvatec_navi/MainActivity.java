/*
 * Runs the Flutter host activity that registers four method channels, selects a display mode near
 * 60 Hz and reports its visibility to SharedState. onCreate sets the display mode, registers
 * stateListener with SharedState and syncs the back callback to the car connection.
 * configureFlutterEngine creates a DartBridge and a LiveAudioBridge and publishes the bridge to
 * SharedState; cleanUpFlutterEngine detaches the handlers and withdraws the bridge. Notification
 * permission results go back through permissionCallback under code 1969, and audio ones through
 * the audio bridge's pending list under code 1970. onStart and onStop flip SharedState.visible,
 * and onStart may also start the trip service.
 */
package com.norvatec.norvatec_navi;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mapbox.maps.MapView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.SharedStatePart;
import unnamed.BinaryMessenger;
import unnamed.BackCallback;
import unnamed.BackDispatcherCompat;
import unnamed.BaseActivity;
import unnamed.ChannelHandler;
import unnamed.CollectionUtils;
import unnamed.DispatchingCallback;
import unnamed.DartBridge;
import unnamed.LiveAudioBridge;
import unnamed.MethodChannel;
import unnamed.MethodResult;
import unnamed.Objects2;
import unnamed.SharedState;
import unnamed.SplashExitListener;
import unnamed.StateChangeListener;

/**
 * Hosts the map. Asks for a display mode close to 60 Hz, takes over back
 * presses while {@link SharedState#isCarConnected()} holds and hands
 * permission results to the callers waiting for them.
 */
public final class MainActivity extends BaseActivity {

    /**
     * Set by configureFlutterEngine; cleanUpFlutterEngine compares it with SharedState.dartBridge
     * by identity, so it only withdraws the bridge this activity published.
     */
    public DartBridge dartBridge = null;
    /**
     * Non-null exactly while a callback is registered with the back dispatcher; updateBackCallback
     * treats it as the registered flag.
     */
    public BackCallback backCallback = null;

    /**
     * Registers or unregisters only on a change, comparing the wanted state with the current one.
     * Example: car connects with no callback, so one is registered; a second call with the car
     * still connected does nothing; after disconnect the callback is unregistered and nulled.
     * Below API 33 the method does nothing.
     */
    public final void updateBackCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean shouldHijack = SharedState.isCarConnected();
            boolean isHijacked = this.backCallback != null;

            if (shouldHijack != isHijacked) {
                if (shouldHijack) {
                    BackCallback callback = new BackCallback(2, this);
                    BackDispatcherCompat.register(getOnBackInvokedDispatcher(), callback);

                    this.backCallback = callback;
                } else {
                    getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(this.backCallback);
                    this.backCallback = null;
                }
            }
        }
    }

    /**
     * Kept in a field so onDestroy removes the same instance that onCreate added.
     */
    public final StateChangeListener stateListener = new StateChangeListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSplashScreen().setOnExitAnimationListener(new SplashExitListener());
        }

        super.onCreate(savedInstanceState);

        Display display = null;
        // API 30+ asks the activity for its display; older versions use the window manager's
        // default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = this.getDisplay();
        } else {
            display = this.getWindowManager().getDefaultDisplay();
        }

        // With no display, no mode preference is set and the window keeps its default.
        if (display != null) {
            Display.Mode currentMode = display.getMode();
            Display.Mode[] supportedModes = display.getSupportedModes();

            // Modes with the current resolution and a refresh rate around 60 Hz.
            Display.Mode[] matchingModes = Arrays.stream(supportedModes).filter(mode ->
                mode.getPhysicalWidth() == currentMode.getPhysicalWidth() &&
                mode.getPhysicalHeight() == currentMode.getPhysicalHeight() && (59.0f <= mode.getRefreshRate()  && mode.getRefreshRate() <= 61.0f)
            ).toArray(Display.Mode[]::new);

            // The one closest to 60 Hz; the first wins a tie.
            Display.Mode closestMode = Arrays.stream(matchingModes).min((a, b) ->
                Float.compare(Math.abs(a.getRefreshRate() - 60.0f), Math.abs(b.getRefreshRate() - 60.0f))
            ).orElse(null);

            // Example: at 1080x2400 with modes of 59.94, 60.5 and 120 Hz, the filter keeps the
            // first two and min picks 59.94 (off by 0.06 versus 0.5). If no mode at this
            // resolution falls in 59–61 Hz, the window attributes stay untouched.
            if (closestMode != null) {
                Window window = this.getWindow();
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();

                // The mode id is written into the window's layout params and only takes effect
                // through setAttributes.
                lp.preferredDisplayModeId = closestMode.getModeId();
                window.setAttributes(lp);
            }
        }

        // Paired with the removal in onDestroy.
        SharedState.listeners.add(this.stateListener);

        // First sync, so the back callback matches the car state the activity starts with.
        updateBackCallback();
    }

    @Override
    public final void onDestroy() {
        SharedState.listeners.remove(this.stateListener);
        // The bridge is released and nulled, so a permission result arriving later skips the audio
        // branch in onRequestPermissionsResult.
        if (this.audioBridge != null) {
            this.audioBridge.release();
        }
        this.audioBridge = null;
        super.onDestroy();
    }

    /**
     * Set in configureFlutterEngine; its pendingPermissionResults are answered when a result with
     * REQ_PENDING_PERMISSIONS arrives.
     */
    public LiveAudioBridge audioBridge = null;

    private static final int REQ_NOTIFICATIONS = 1969;
    public static final int REQ_PENDING_PERMISSIONS = 1970;
    public static final String CHANNEL_PREFIX = "com.norvatec.norvatec_navi/";
    /**
     * Null until configureFlutterEngine runs; stored as trip, audio, map, mapCache so cleanup can
     * detach every handler.
     */
    public MethodChannel[] channels = null;

    /** Registers the trip, live-audio and two map channels and puts the Dart bridge in SharedState. */
    @Override
    public void configureFlutterEngine(BinaryMessenger engine) {
        MethodChannel trip = new MethodChannel(engine, CHANNEL_PREFIX + "trip");
        MethodChannel audio = new MethodChannel(engine, CHANNEL_PREFIX + "audio");
        MethodChannel map = new MethodChannel(engine, CHANNEL_PREFIX + "map");
        MethodChannel mapCache = new MethodChannel(engine, CHANNEL_PREFIX + "map_cache");
        DartBridge dartBridge = new DartBridge(this, trip);
        // Call logging is on only when the app is built debuggable.
        dartBridge.logCalls = (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The bridge hands notification requests to requestNotifications, casting the incoming
        // object to MethodResult.
        dartBridge.requestNotifications = result -> {
            requestNotifications((MethodResult) result);
            return null;
        };
        this.dartBridge = dartBridge;
        LiveAudioBridge audioBridge = new LiveAudioBridge(this);
        audioBridge.channel = audio;
        this.audioBridge = audioBridge;
        trip.setMethodCallHandler(new DispatchingCallback(0, dartBridge));
        audio.setMethodCallHandler(new DispatchingCallback(3, audioBridge));
        mapCache.setMethodCallHandler(new ChannelHandler(this, 0));
        map.setMethodCallHandler(new ChannelHandler(this, 1));
        this.channels = new MethodChannel[]{trip, audio, map, mapCache};
        // The bridge is published only after every channel has its handler, and listeners are then
        // told the BRIDGE part changed.
        SharedState.dartBridge = dartBridge;
        SharedState.notifyChanged(SharedStatePart.BRIDGE);
    }

    @Override
    public void cleanUpFlutterEngine(BinaryMessenger engine) {
        for (MethodChannel channel : this.channels) {
            channel.setMethodCallHandler(null);
        }
        // If a different bridge has since been published to SharedState, it is left in place and
        // no change is announced.
        if (SharedState.dartBridge == this.dartBridge) {
            SharedState.dartBridge = null;
            SharedState.notifyChanged(SharedStatePart.BRIDGE);
        }
    }

    /** Answers at once when notifications are allowed, else asks for them (code 1969). */
    public final void requestNotifications(MethodResult result) {
        // Below API 33 POST_NOTIFICATIONS is not a runtime permission, so the caller gets
        // "granted" without a prompt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            result.success("granted");
            return;
        }
        // Only one caller waits at a time; an earlier one is answered "dismissed" before being
        // replaced, so it is not left without a reply.
        if (this.permissionCallback != null) {
            this.permissionCallback.success("dismissed");
        }
        this.permissionCallback = result;
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQ_NOTIFICATIONS);
    }

    public MethodResult permissionCallback = null;

    /** Applies the frame-rate cap to every MapView under {@code view}; returns how many were found. */
    public static int applyMaximumFps(View view, Integer fps) {
        if (view instanceof MapView mapView) {
            if (fps == null) {
                mapView.clearMaximumFps();
            } else {
                mapView.setMaximumFps(fps);
            }

            return 1;
        }

        if (view instanceof ViewGroup group) {
            int count = 0;
            for (int i = 0; i < group.getChildCount(); ++i) {
                count += applyMaximumFps(group.getChildAt(i), fps);
            }

            return count;
        }

        return 0;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (this.audioBridge != null && requestCode == REQ_PENDING_PERMISSIONS) {
            List<MethodResult> requests = this.audioBridge.pendingPermissionResults;
            // Granted only when a result came back and the first entry is granted; an empty array,
            // as after a cancelled request, answers false. Every waiting caller gets the same
            // value.
            boolean granted = grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            Iterator<MethodResult> iterator = CollectionUtils.toList(requests).iterator();
            requests.clear();

            while (iterator.hasNext()) {
                iterator.next().success(granted);
            }

            return;
        }

        // Results under any other code are left to the superclass.
        if (requestCode != REQ_NOTIFICATIONS) return;

        MethodResult callback = this.permissionCallback;
        if (callback != null) {
            // Mapping: no result gives "dismissed", granted gives "granted", a refusal for which
            // Objects2.shouldShowRationale is true gives "denied", and any other refusal stays
            // "dismissed".
            String status = "dismissed";
            if (grantResults.length != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    status = "granted";
                } else if (Objects2.shouldShowRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    status = "denied";
                }
            }

            callback.success(status);
        }
        // Cleared even when no caller was waiting, so the next request starts fresh.
        this.permissionCallback = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Listeners are told only when the flag actually changes, so repeated starts do not send
        // repeat VISIBLE notices.
        if (!SharedState.visible) {
            SharedState.visible = true;
            SharedState.notifyChanged(SharedStatePart.VISIBLE);
        }

        // The trip service is ensured when any of the three SharedState checks holds.
        if (SharedState.isCarConnected() || SharedState.carConnected || SharedState.isActive()) {
            AppHelpers.ensureTripService(this);
        }
    }

    @Override
    public final void onStop() {
        // Mirrors onStart, and the change is announced before the superclass stop runs.
        if (SharedState.visible) {
            SharedState.visible = false;
            SharedState.notifyChanged(SharedStatePart.VISIBLE);
        }

        super.onStop();
    }

}
