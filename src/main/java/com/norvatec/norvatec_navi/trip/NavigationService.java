/*
 * Runs the foreground service that shows the trip card under notification id 7001 and keeps it in
 * step with SharedState. onCreate assembles the notification builder and its stop, launch and
 * dismiss intents, registers with SharedState and marks the service active. onStartCommand handles
 * the STOP and DISMISSED actions; any other start builds the card, records it in notificationState
 * and promotes the service to the foreground, stopping it again when AppHelpers.shouldKeepRunning
 * is false. Listener callbacks repaint through onTripUpdated for trips or updateNotification for
 * the idle card, both throttled by notificationState.shouldUpdate. onDestroy cancels the card and
 * clears the running and serviceActive flags.
 */
package com.norvatec.norvatec_navi.trip;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.norvatec.norvatec_navi.R;

import java.util.Locale;

import unnamed.AppHelpers;
import unnamed.SharedStatePart;
import unnamed.Builder;
import unnamed.TripUpdate;
import unnamed.ContentFactory;
import unnamed.AppSettings;
import unnamed.ForegroundCompat;
import unnamed.DartBridge;
import unnamed.NotificationBuilder;
import unnamed.NotificationContent;
import unnamed.NotificationHelper;
import unnamed.NotificationState;
import unnamed.SharedState;
import unnamed.SharedStateListener;
import unnamed.StopTimeout;
import unnamed.TripLabels;

/*
 * Foreground service that shows the trip guidance as a notification (id 7001)
 * and keeps it in step with SharedState through SharedStateListener callbacks.
 */
public final class NavigationService extends Service implements SharedStateListener {

    /**
     * True from onCreate to onDestroy; volatile, so reads from other threads see the latest write.
     */
    public static volatile boolean running = false;

    /**
     * Assembled in onCreate from the service, a NotificationHelper sender, the stop intent and the
     * builder; isReady is checked before each build.
     */
    public Builder notifications;
    /** What the currently posted card holds, and whether the throttle may replace it. */

    public final NotificationState notificationState = new NotificationState();
    /** The user swiped the card. */
    public boolean dismissed = false;

    /**
     * Main-looper handler that runs stopTimeout; stopNavigation and onDestroy remove it, so the
     * timeout cannot fire after the service stops.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate() {
        super.onCreate();

        running = true;

        Builder notifications = new Builder();
        notifications.service = this;
        notifications.sender = new NotificationHelper(this);

        {
            // The launch, stop and dismiss PendingIntents use request codes 0, 1 and 2.
            // FLAG_IMMUTABLE meets the mutability flag that API 31+ requires.
            Intent stopIntent = new Intent(this, NavigationService.class).setAction("com.example.wayfinder.trip.STOP");
            PendingIntent stopPending = PendingIntent.getService(this, 1, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notifications.stopIntent = stopPending;
        }

        NotificationBuilder builder = new NotificationBuilder(this, "navigation");

        builder.category = "navigation";
        // Ongoing card whose updates alert only once.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.silent = true;
        builder.showWhen = false;
        builder.localOnly = true;

        // Low priority
        builder.priority = Notification.PRIORITY_LOW;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        // Foreground service notifications with this behavior are shown at once rather than
        // deferred.
        builder.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_IMMEDIATE;

        builder.color = getColor(R.color.trip_accent);

        // Tapping the card opens the app's launcher activity.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent launchPending = null;
        if (launchIntent != null) {
            // NEW_TASK is needed to start an activity from a service context. With no launch
            // intent, the card has no tap action.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchPending = PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        builder.contentIntent = launchPending;

        // Swiping the card away is reported back to this service.
        {
            Intent dismissIntent = new Intent(this, NavigationService.class).setAction("com.example.wayfinder.trip.DISMISSED");
            PendingIntent dismissPending = PendingIntent.getService(this, 2, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.notification.deleteIntent = dismissPending;
        }

        notifications.builder = builder;

        this.notifications = notifications;
        // Labels are applied before listener registration, so the first card uses the current
        // labels.
        notifications.setLabels(SharedState.labels);

        SharedState.listeners.add(this);

        // SERVICE is announced only on the false-to-true transition.
        if (!SharedState.serviceActive) {
            SharedState.serviceActive = true;
            SharedState.notifyChanged(SharedStatePart.SERVICE);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) switch (action) {
                // STOP and DISMISSED return before the foreground call below. With no Dart
                // bridge, the shared state is only cleared.
                case "com.example.wayfinder.trip.STOP" -> {
                    // With a bridge, the Dart side is asked to stop and stopTimeout is re-armed
                    // for 30000 ms. Removing it first means repeated STOP taps keep one pending
                    // timeout, restarted each time.
                    DartBridge bridge = SharedState.dartBridge;
                    if (bridge == null) {
                        SharedState.endTrip();
                        return Service.START_NOT_STICKY;
                    }

                    bridge.requestStop(null);

                    handler.removeCallbacks(this.stopTimeout);
                    handler.postDelayed(this.stopTimeout, 30000);

                    return Service.START_NOT_STICKY;
                }
                case "com.example.wayfinder.trip.DISMISSED" -> {
                    // Once set, onTripUpdated and updateNotification return early; nothing in this
                    // class sets it back to false.
                    this.dismissed = true;
                    if (!AppHelpers.shouldKeepRunning()) {
                        stopNavigation();
                    }

                    return Service.START_NOT_STICKY;
                }
                default -> {
                }
            }
        }

        try {
            NotificationContent content = buildNotification();
            // elapsedRealtime is monotonic, so wall-clock changes do not disturb the throttle
            // timestamp recorded with the card.
            long now = SystemClock.elapsedRealtime();

            this.notificationState.content = content;
            this.notificationState.key = NotificationState.keyOf(SharedState.currentTrip);
            this.notificationState.timestamp = now;

            Notification notification = notifications.build(content);

            // API 34+ and 29+ start the foreground service through ForegroundCompat; older
            // versions call startForeground with id 7001, the id that later notify and cancel
            // calls use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startForegroundApi34(this, notification);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForegroundApi29(this, notification);
            } else {
                startForeground(7001, notification);
            }
        } catch (Exception e) {
            // The service could not be promoted to the foreground; give up on it.
            Log.w("WayfinderTrip", "navigation service not promoted: " + e);
            // Stopping here also skips the shouldKeepRunning check below.
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // The service is promoted first and only then stopped when nothing needs it, so this start
        // ends with the card removed.
        if (!AppHelpers.shouldKeepRunning()) {
            stopNavigation();
            return Service.START_NOT_STICKY;
        }

        // Every path returns START_NOT_STICKY, so the system does not recreate the service after
        // killing it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Posted by the STOP action; cancelled in stopNavigation and onDestroy.
     */
    public final StopTimeout stopTimeout = new StopTimeout(2);

    /** Card for the current trip state, or a localized placeholder when there is none. */
    public final NotificationContent buildNotification() {
        Context context = this;
        TripUpdate state = SharedState.currentTrip;
        // Three outcomes: a trip gives its ContentFactory card; no trip with navigation disabled
        // gives ContentFactory's card for a null state; no trip with navigation enabled gives the
        // localized placeholder.
        if (state == null) {
            if (!AppHelpers.isNavigationEnabled()) {
                return ContentFactory.create(state, SharedState.labels);
            }

            AppSettings settings = SharedState.settings;
            String language = null;
            if (settings != null) {
                language = settings.language;
            }
            if (language != null) {
                Configuration original = new Configuration(getResources().getConfiguration());
                Configuration override = new Configuration(original);

                // "en" stays English and any other language maps to "uk"; for example, "de" gets
                // the uk strings. With no settings or language, the device configuration applies.
                // The override only affects the derived context.
                override.setLocale(Locale.forLanguageTag(language.equals("en") ? language : "uk"));
                context = context.createConfigurationContext(override);
            }

            String title = context.getString(R.string.car_notification_title);
            String text = context.getString(R.string.car_notification_text);

            return new NotificationContent(R.drawable.ic_nav_route, title, text, null);
        }

        return ContentFactory.create(state, SharedState.labels);
    }

    /**
     * This path only repaints the idle card, so it returns whenever a trip state exists. Trip
     * states go through onTripUpdated.
     */
    public final void updateNotification() {
        // This repaint needs navigation enabled, no trip, an undismissed card and a ready builder.
        if (!AppHelpers.isNavigationEnabled()) return;

        TripUpdate state = SharedState.currentTrip;
        if (state != null) return;
        if (dismissed) return;

        if (!notifications.isReady()) return;

        NotificationContent content = buildNotification();
        long now = SystemClock.elapsedRealtime();

        // The throttle is given a null state here, because only the idle card reaches this point.
        if (!this.notificationState.shouldUpdate(content, state, now)) {
            return;
        }

        if (!notifications.isReady()) return;

        Notification notification = notifications.build(content);

        // Id 7001 matches the foreground card, so the posted card is replaced in place.
        notifications.sender.notify(7001, notification);
    }

    public final void stopNavigation() {
        // The pending timeout is removed first; STOP_FOREGROUND_REMOVE takes the card down with
        // the foreground state.
        handler.removeCallbacks(stopTimeout);

        stopForeground(STOP_FOREGROUND_REMOVE);

        stopSelf();
    }

    @Override
    public final void onLabelsChanged(TripLabels labels) {
        notifications.setLabels(labels);

        // Content and key are cleared, so the next shouldUpdate call has no recorded card from the
        // old labels to compare with.
        this.notificationState.content = null;
        this.notificationState.key = null;

        TripUpdate state = SharedState.currentTrip;
        if (state != null) {
            // Trips repaint through onTripUpdated; the idle card repaints through
            // updateNotification.
            onTripUpdated(state);
        } else {
            updateNotification();
        }
    }

    @Override
    public final void onTripUpdated(TripUpdate state) {
        if (this.dismissed) return;

        if (!this.notifications.isReady()) return;

        // The card is built from the state passed in, with labels read from SharedState.
        NotificationContent content = ContentFactory.create(state, SharedState.labels);
        long now = SystemClock.elapsedRealtime();

        // The throttle can drop the update, leaving the posted card as it is.
        if (!this.notificationState.shouldUpdate(content, state, now)) return;

        if (this.notifications.isReady()) {
            Notification notification = notifications.build(content);

            this.notifications.sender.notify(7001, notification);
        }
    }

    @Override
    public final void onTripEnded() {
        // The service stops once navigation is no longer enabled; otherwise the idle card is repainted.
        if (!AppHelpers.isNavigationEnabled()) {
            this.stopNavigation();
            return;
        }

        this.updateNotification();
    }

    @Override
    public final void onStatePartChanged(SharedStatePart part) {
        // APP repaints the idle card, CAR and BRIDGE may stop the service.
        switch (part) {
            // APP clears the recorded card and repaints only when there is no trip. CAR and BRIDGE
            // stop the service once shouldKeepRunning is false.
            case APP -> {
                if (SharedState.currentTrip == null) {
                    this.notificationState.content = null;
                    this.notificationState.key = null;
                    this.updateNotification();
                }
            }
            case CAR, BRIDGE -> {
                if (!AppHelpers.shouldKeepRunning()) {
                    stopNavigation();
                }
            }
            // Other parts, such as VISIBLE and the SERVICE part this service announces itself, are
            // ignored.
            default -> {

            }
        }
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Removing the task from recents ends the trip. The Dart side is told first, then the
        // shared state is cleared and the service stops.
        DartBridge bridge = SharedState.dartBridge;
        if (bridge != null) {
            bridge.requestStop(null);
        }

        // The shared trip is ended whether or not a bridge was there to be told.
        SharedState.endTrip();
        this.stopNavigation();
    }

    @Override
    public final void onDestroy() {
        // The timeout and listener are removed first, so no callback runs against a destroyed
        // service.
        this.handler.removeCallbacks(this.stopTimeout);
        SharedState.listeners.remove(this);

        {
            // Cancelling with a null tag and id 7001 matches the untagged notify(7001, ...) calls
            // above.
            NotificationHelper sender = new NotificationHelper(this);
            // Always remove the card so it does not outlive the service.
            sender.notificationManager.cancel(null, 7001);
        }

        NavigationService.running = false;
        // SERVICE is announced only on the true-to-false transition.
        if (SharedState.serviceActive) {
            SharedState.serviceActive = false;
            SharedState.notifyChanged(SharedStatePart.SERVICE);
        }

        super.onDestroy();
    }

}
