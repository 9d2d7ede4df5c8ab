/*
 * Drives the Android Auto navigation screen. A `NavigationState` snapshot, built from the
 * `SharedState` clock and the car map's follow flag, feeds `buildTemplate`. When navigation is not
 * running, that method returns a message template telling the driver to use the phone. Otherwise
 * it returns a `NavigationTemplate` with status-dependent info, a travel estimate, action strips
 * and optional map controls. `refresh()` rebuilds the state, reschedules itself on the main
 * handler, and asks the host to invalidate only when the state changed and the lifecycle is at
 * least STARTED. `onStart` registers this screen with the `SharedState` listeners and the map's
 * follow callback. `onStop` undoes both and cancels the pending refresh.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Distance;
import androidx.car.app.model.Header;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.OnCheckedChangeDelegateImpl;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Toggle;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.PanModeDelegateImpl;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.norvatec.norvatec_navi.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/// The Android Auto navigation screen.
///
/// The template is built from the current [NavigationState]. Whenever [SharedState]
/// reports a change, or the scheduled refresh runs, the state is rebuilt and the host
/// is asked to invalidate the template if the state differs.
public final class NavigationScreen extends BaseScreen
        implements DefaultLifecycleObserver, SharedStateListener {

    /// The state the current template is built from. Replaced by refresh() when it changes.
    public NavigationState state;

    /**
     * Bound to the main looper, so a posted `refreshTask` runs on the main thread whichever thread
     * called `refresh()`.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /// Runs refresh() when the scheduled time is reached.
    public final TaskRunnable refreshTask = new TaskRunnable(24, this);

    /// Builds icons, steps, travel estimates and action strips for the template.
    public final MixedPlatformHandler templateBuilder;

    public final CarMapController carMap;

    public final NullaryFunction dartBridgeSource;

    /// Opens the app on the phone; used by the "Open on phone" action.
    public final SingleArgFunction launcher;

    /**
     * carMap may be null; then the camera follows by default and no map action strip or pan toggle
     * is added.
     */
    public NavigationScreen(CarContext carContext, CarMapController carMap) {
        super(carContext);

        this.carMap = carMap;

        this.dartBridgeSource = new ZeroArgLambda(8);
        // A reference to `PhoneLauncher.launch(Context)`. `showPhoneToast` invokes it with the car
        // context.
        this.launcher = new SingleArgFunctionRef(1, PhoneLauncher.instance, PhoneLauncher.class, "launch", "launch(Landroid/content/Context;)V", 0, 4);
        this.templateBuilder = new MixedPlatformHandler(carContext);

        // Builds an initial state so buildTemplate() has something before the first refresh();
        // with no car map the follow flag is true.
        this.state = NavigationStateFactory.buildState(((Number) SharedState.clock.invoke()).longValue(),
                carMap != null ? carMap.followCamera : true);

        // Registering as an observer is what makes `onStart` and `onStop` run, and those attach
        // and detach every listener and the scheduled refresh.
        lifecycle.addObserver(this);
    }

    @Override
    public final void onStatePartChanged(SharedStatePart part) {
        // Any change to a state part triggers a full rebuild. `refresh` itself skips invalidation
        // when the rebuilt state is equal.
        refresh();
    }

    @Override
    public final CarTemplate buildTemplate() {
        NavigationState state = this.state;
        CompatHelper iconConstraints = CompatHelper.iconConstraints;
        // Every string in the template is resolved through a context localized to the state's
        // language.
        Context context = templateBuilder.createLocalizedContext(state.language);
        NavigationStatus status = state.status;
        if (status == NavigationStatus.NOT_RUNNING) {
            // No route: ask the driver to continue on the phone.
            String message = context.getString(R.string.car_open_on_phone_text);
            MessageTemplateBuilder messageBuilder = new MessageTemplateBuilder();
            messageBuilder.actions = new ArrayList<>();
            Objects.requireNonNull(message);
            messageBuilder.message = CarText.create(message);
            HeaderBuilder headerBuilder = new HeaderBuilder();
            headerBuilder.setTitle(CarText.create(context.getString(R.string.car_open_on_phone_title)));
            Header header = headerBuilder.build();
            // The header's start action, title and end actions are copied into the message
            // builder's own fields, with the end actions copied as an action strip, alongside the
            // header itself.
            if (header.getStartHeaderAction() != null) {
                messageBuilder.headerAction = header.getStartHeaderAction();
            }
            if (header.getTitle() != null) {
                messageBuilder.title = header.getTitle();
            }
            if (!header.getEndHeaderActions().isEmpty()) {
                ActionStripBuilder headerStripBuilder = new ActionStripBuilder();
                for (Action action : header.getEndHeaderActions()) {
                    headerStripBuilder.addAction(action);
                }
                messageBuilder.actionStrip = headerStripBuilder.build();
            }
            messageBuilder.header = header;
            CarIcon icon = CarIcon.APP_ICON;
            Objects.requireNonNull(icon);
            // Each icon is validated against the shared icon constraints before it is stored, both
            // here and below.
            iconConstraints.validateIcon(icon);
            messageBuilder.icon = icon;
            ActionBuilder actionBuilder = new ActionBuilder();
            actionBuilder.setTitle(context.getString(R.string.car_open_on_phone_action));
            CarIcon phoneIcon = templateBuilder.createIcon(R.drawable.ic_car_phone, true);
            iconConstraints.validateIcon(phoneIcon);
            actionBuilder.icon = phoneIcon;
            actionBuilder.flags |= 1;
            actionBuilder.onClickDelegate = OnClickDelegateImpl.create(new ScreenClickListener(this, 0));
            Action action = actionBuilder.build();
            ArrayList actions = messageBuilder.actions;
            actions.add(action);
            // The action list is validated against the message-template constraints after the
            // open-on-phone action is added.
            ActionConstraints.forMessage.validate(actions);
            // Only a non-empty message yields a `MessageTemplate`. An empty one is reported
            // through `failState`, and null is returned.
            if (!messageBuilder.message.isEmpty()) {
                String debugMessage = "" + Log.getStackTraceString(null);
                if (!debugMessage.isEmpty()) {
                    messageBuilder.debugMessage = CarText.create(debugMessage);
                }
                return new MessageTemplate(messageBuilder);
            }
            ErrorLogger.failState("Message cannot be empty");
            return null;
        }
        NavigationTemplateBuilder builder = new NavigationTemplateBuilder();
        // navigationInfo depends on the status: PAUSED shows the paused message, ROUTING a routing
        // message, NAVIGATING turn-by-turn routing info, REROUTING rerouting or offline text,
        // ARRIVED the arrived message with icon; any other status leaves it unset.
        if (status != NavigationStatus.PAUSED) {
            if (status != NavigationStatus.ROUTING) {
                if (status != NavigationStatus.NAVIGATING) {
                    if (status != NavigationStatus.REROUTING) {
                        if (status != NavigationStatus.ARRIVED) {
                            // No navigationInfo for this status.
                        } else {
                            String text = context.getString(R.string.car_arrived);
                            MessageInfoBuilder infoBuilder = new MessageInfoBuilder(text);
                            CarIcon icon = templateBuilder.createIcon(R.drawable.ic_nav_arrive, false);
                            iconConstraints.validateIcon(icon);
                            infoBuilder.image = icon;
                            builder.navigationInfo = new MessageInfo(infoBuilder);
                        }
                    } else {
                        String text = context.getString(state.offline ? R.string.car_offline_off_route : R.string.car_rerouting);
                        MessageInfoBuilder infoBuilder = new MessageInfoBuilder(text);
                        builder.navigationInfo = new MessageInfo(infoBuilder);
                    }
                } else {
                    // While navigating without a current step, the routing info is built in its
                    // loading state instead of showing a maneuver.
                    CarManeuver step = state.currentStep;
                    RoutingInfo info;
                    if (step == null) {
                        RoutingInfoBuilder routingBuilder = new RoutingInfoBuilder();
                        routingBuilder.loading = true;
                        info = routingBuilder.build();
                    } else {
                        ValuePair distancePair = state.stepDistance;
                        // A missing step distance defaults to the value 0.0 with unit code 1.
                        if (distancePair == null) {
                            distancePair = new ValuePair(0.0, 1);
                        }
                        // Both halves of the pair are unboxed through `Number`, so any boxed
                        // numeric type is accepted.
                        double distanceValue = ((Number) distancePair.first).doubleValue();
                        int distanceUnit = ((Number) distancePair.second).intValue();
                        RoutingInfoBuilder routingBuilder = new RoutingInfoBuilder();
                        Step currentStep = templateBuilder.createStep(step, state.stepDetails);
                        Distance distance = Distance.create(distanceValue, distanceUnit);
                        routingBuilder.currentStep = currentStep;
                        Objects.requireNonNull(distance);
                        routingBuilder.currentDistance = distance;
                        CarManeuver nextStep = state.nextStep;
                        if (nextStep != null) {
                            String nextStepText = state.nextStepText;
                            // A null next-step text is passed on as an empty string.
                            routingBuilder.nextStep = templateBuilder.createStep(nextStep, nextStepText != null ? nextStepText : "");
                        }
                        info = routingBuilder.build();
                    }
                    builder.navigationInfo = info;
                }
            } else {
                String text = context.getString(R.string.car_routing);
                MessageInfoBuilder infoBuilder = new MessageInfoBuilder(text);
                builder.navigationInfo = new MessageInfo(infoBuilder);
            }
        } else {
            String title = context.getString(R.string.car_paused_title);
            MessageInfoBuilder infoBuilder = new MessageInfoBuilder(title);
            String pausedText = context.getString(R.string.car_paused_text);
            Objects.requireNonNull(pausedText);
            CarText text = infoBuilder.text = CarText.create(pausedText);
            TextConstraints.standard.validate(text);
            builder.navigationInfo = new MessageInfo(infoBuilder);
        }
        // A travel estimate is attached only while NAVIGATING or REROUTING. A null estimate is
        // simply left out.
        if (status == NavigationStatus.NAVIGATING || status == NavigationStatus.REROUTING) {
            TravelEstimate estimate = MixedPlatformHandler.createTravelEstimate(state);
            if (estimate != null) {
                // Negative remaining times are rejected, except -1. For example, -5 fails the
                // whole build with null, while -1 or 0 pass.
                if (estimate.getRemainingTimeSeconds() < 0L && estimate.getRemainingTimeSeconds() != -1L) {
                    ErrorLogger.failArgument("The destination travel estimate's remaining time must be greater or equal to zero");
                    return null;
                }
                builder.travelEstimate = estimate;
            }
        }
        // The mute action flips with `state.muted`. When muted it shows the unmute title and the
        // volume-off icon, and otherwise the mute title and the volume-up icon. The same action
        // object is reused in whichever strip the status selects.
        boolean muted = state.muted;
        ActionBuilder muteBuilder = new ActionBuilder();
        muteBuilder.setTitle(context.getString(muted ? R.string.car_unmute : R.string.car_mute));
        CarIcon muteIcon = templateBuilder.createIcon(muted ? R.drawable.ic_car_volume_off : R.drawable.ic_car_volume_up, true);
        iconConstraints.validateIcon(muteIcon);
        muteBuilder.icon = muteIcon;
        muteBuilder.onClickDelegate = OnClickDelegateImpl.create(new ScreenClickListener(this, 2));
        Action muteAction = muteBuilder.build();
        ActionStripBuilder stripBuilder = new ActionStripBuilder();
        // Action strip per status: PAUSED gets open-on-phone and mute; ROUTING, NAVIGATING and
        // REROUTING get mute and end-trip; ARRIVED gets done and the secondary action; others get
        // the secondary action and mute. End-trip and done both call stop().
        if (status != NavigationStatus.PAUSED) {
            if (status != NavigationStatus.ROUTING && status != NavigationStatus.NAVIGATING && status != NavigationStatus.REROUTING) {
                if (status != NavigationStatus.ARRIVED) {
                    stripBuilder.addAction(templateBuilder.createPlacesAction(context, this));
                    stripBuilder.addAction(muteAction);
                } else {
                    NullaryFunctionRef stop = new NullaryFunctionRef(0, this, NavigationScreen.class, "stop", "stop()V", 0, 1);
                    ActionBuilder doneBuilder = new ActionBuilder();
                    doneBuilder.setTitle(context.getString(R.string.car_done));
                    // The done button wraps the `stop()` reference in a `ClickAdapter`, as the
                    // end-trip button does below.
                    doneBuilder.onClickDelegate = OnClickDelegateImpl.create(new ClickAdapter(3, stop));
                    stripBuilder.addAction(doneBuilder.build());
                    stripBuilder.addAction(templateBuilder.createPlacesAction(context, this));
                }
            } else {
                stripBuilder.addAction(muteAction);
                NullaryFunctionRef stop = new NullaryFunctionRef(0, this, NavigationScreen.class, "stop", "stop()V", 0, 0);
                ActionBuilder endBuilder = new ActionBuilder();
                endBuilder.setTitle(context.getString(R.string.car_end_trip));
                endBuilder.onClickDelegate = OnClickDelegateImpl.create(new ClickAdapter(3, stop));
                stripBuilder.addAction(endBuilder.build());
            }
        } else {
            ActionBuilder phoneBuilder = new ActionBuilder();
            phoneBuilder.setTitle(context.getString(R.string.car_open_on_phone_action));
            CarIcon phoneIcon = templateBuilder.createIcon(R.drawable.ic_car_phone, true);
            iconConstraints.validateIcon(phoneIcon);
            phoneBuilder.icon = phoneIcon;
            phoneBuilder.onClickDelegate = OnClickDelegateImpl.create(new ScreenClickListener(this, 1));
            stripBuilder.addAction(phoneBuilder.build());
            stripBuilder.addAction(muteAction);
        }
        ActionStrip strip = stripBuilder.build();
        // The strip is validated against the navigation-template action constraints before it is
        // stored on the builder.
        ActionConstraints.forNavigation.validate(strip.getActions());
        builder.actionStrip = strip;
        // Map actions and pan mode exist only with a car map; the same pan listener serves both the
        // toggle and the pan delegate.
        if (carMap != null) {
            // The map control strip is built from the state's `followCamera`, so it changes when
            // the follow flag in the state changes.
            ActionStrip mapStrip = templateBuilder.createMapControlsStrip(carMap, state.followCamera);
            ActionConstraints.forMap.validate(mapStrip.getActions());
            builder.mapActionStrip = mapStrip;
            PanModeListener panListener = new PanModeListener(carMap, 1);
            CheckedChangeAdapter checkedChange = new CheckedChangeAdapter(10, panListener);
            ToggleBuilder toggleBuilder = new ToggleBuilder();
            toggleBuilder.onCheckedChangeDelegate = OnCheckedChangeDelegateImpl.create(checkedChange);
            builder.panModeToggle = new Toggle(toggleBuilder);
            builder.panModeDelegate = PanModeDelegateImpl.create(panListener);
        }
        if (builder.actionStrip != null) {
            return new NavigationTemplate(builder);
        }
        ErrorLogger.failState("Action strip for this template must be set");
        return null;
    }

    /// Opens the app on the phone and shows a toast telling the driver to look at it.
    public final void showPhoneToast() {
        // The phone app is launched first. The toast below only tells the driver to look at it.
        launcher.invoke(carContext);
        String language = state.language;
        Context context;
        // Without a language, the car context is used as it is. With one, "en" maps to English and
        // every other tag maps to "uk".
        if (language == null) {
            context = carContext;
        } else {
            Configuration configuration =
                    new Configuration(carContext.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(
                    language.equals("en") ?
                            "en"
                            : "uk"));
            context = carContext.createConfigurationContext(configuration);
        }
        String text = context.getString(R.string.car_look_at_phone);
        Objects.requireNonNull(text);
        AppManager appManager = carContext.getCarService(AppManager.class);
        // The toast goes to the host through the `AppManager` host dispatcher, carrying the
        // localized text.
        appManager.hostDispatcher.dispatch("app", "showToast", new AppHostCall(1, 0, text));
    }

    /// Schedules the next refresh, rebuilds the state and invalidates the template
    /// when the state changed while the screen is started.
    public final void refresh() {
        // One clock reading feeds both the scheduling and the state build, so the two agree on
        // "now".
        long nowMs = ((Number) SharedState.clock.invoke()).longValue();
        // Any pending refresh is cancelled first, so at most one stays queued.
        mainHandler.removeCallbacks(refreshTask);
        Number scheduleAt;
        // A refresh is rescheduled only while shared state is neither stopped nor suspended and
        // not yet expired. It targets 1 ms after `lastUpdateMs + EXPIRY_MS`. Example: with
        // `lastUpdateMs` 1000, `EXPIRY_MS` 5000 and now 3000, the task runs after 3001 ms.
        if (!SharedState.stopped && !SharedState.suspended && !NavigationStateFactory.isExpired(nowMs)) {
            scheduleAt = SharedState.lastUpdateMs + NavigationStateFactory.EXPIRY_MS + 1;
        } else {
            scheduleAt = null;
        }
        if (scheduleAt != null) {
            mainHandler.postDelayed(refreshTask, scheduleAt.longValue() - nowMs);
        }

        NavigationState newState =
                NavigationStateFactory.buildState(nowMs, carMap != null ? carMap.followCamera : true);
        // An equal state means nothing visible changed, so the host is not asked to rebuild.
        if (!newState.equals(state)) {
            state = newState;
            // Below STARTED the new state is still stored, so the next `buildTemplate` uses it,
            // but no invalidation is sent.
            if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
                carContext.getCarService(AppManager.class).hostDispatcher.dispatch("app", "invalidate", new ErrorLogger(2));
            }
        }
    }

    @Override
    public final void onTripUpdated(TripUpdate update) {
        // Trip updates, trip end and position fixes all go through `refresh()`, the same path as
        // state-part changes.
        refresh();
    }

    @Override
    public final void onTripEnded() {
        refresh();
    }

    // DefaultLifecycleObserver

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        // Registers for shared-state changes and the car map's follow callback, then refreshes at once
        // so the template reflects the current state on start.
        SharedState.listeners.add(this);

        if (carMap != null) {
            // A callback is installed on the map here, and `onStop` clears it, so the map holds
            // this screen only while it is started.
            carMap.onFollowChanged = new ReadyCallback(3, this);
        }
        refresh();
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        // Unregistering, clearing the map callback and cancelling `refreshTask` together stop
        // every shown source of `refresh()` after the screen stops.
        SharedState.listeners.remove(this);

        if (carMap != null) {
            carMap.onFollowChanged = null;
        }
        mainHandler.removeCallbacks(refreshTask);
    }

    @Override
    public final void onPositionFix(PositionFix fix) {
        refresh();
    }
}
