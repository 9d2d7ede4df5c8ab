/*
 * Acts as a no-argument Kotlin function bound to a receiver, with selector choosing the work:
 * stopping the trip from the car screen, or starting a live audio session. For the session it
 * connects audio, builds and attaches a PCM player, wires the player, connection and route
 * callbacks back to the session, starts route monitoring and prepares the session before marking
 * it RUNNING and reporting the route once. Failures go to the session's fail method and are not
 * rethrown.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

/**
 * A no-argument function reference whose work is chosen by selector: 0 and 1 treat the receiver
 * as a NavigationScreen, any other value as a LiveAudioSession.
 */
public final class NullaryFunctionRef
extends NoReceiverReference
implements NullaryFunction {
    public final int selector;

    /**
     * arity, owner, name, signature and flags go to the base class; selector is kept here for
     * invoke.
     */
    public NullaryFunctionRef(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int selector) {
        super(arity, flags, owner, boundReceiver, name, signature);
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 run the same code; a null listener is skipped.
        switch (this.selector) {
            case 0: {
                // The bridge is fetched from the screen on every call, not stored; the stop
                // carries the reason "user".
                DartBridge dartBridge = (DartBridge) ((NavigationScreen) this.receiver).dartBridgeSource.invoke();
                if (dartBridge != null) {
                    dartBridge.requestStop("user");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DartBridge dartBridge = (DartBridge) ((NavigationScreen) this.receiver).dartBridgeSource.invoke();
                if (dartBridge != null) {
                    dartBridge.requestStop("user");
                }
                return Unit.INSTANCE;
            }
            default: {
                LiveAudioSession audioSession = (LiveAudioSession) this.receiver;
                LiveConfig liveConfig = audioSession.config;
                // Only a session still STARTING is started, so a call after RUNNING returns
                // without doing anything.
                if (audioSession.state != SessionState.STARTING) {
                    return Unit.INSTANCE;
                }
                AudioRouteMonitor audioRouteMonitor = audioSession.router;
                // Without a route monitor, nothing is connected.
                if (audioRouteMonitor == null) {
                    return Unit.INSTANCE;
                }
                try {
                    // If connect throws an AudioSetupException, the catch below reports it through fail
                    // and the state is left unchanged here.
                    AudioConnection audioConnection = MetadataRepoFactory.connect(liveConfig);
                    boolean echoCancelOn = audioConnection.echoCancelOn;
                    // The connection is stored before the player exists, so a later failure leaves
                    // it on the session when fail runs.
                    audioSession.connection = audioConnection;
                    int outputRate = liveConfig.outputRate;
                    // The player uses the configured output rate and a buffer of at least 100 ms
                    // from Objects2.pcmBufferSize.
                    PcmPlayer player = new PcmPlayer(outputRate, Objects2.pcmBufferSize(outputRate), new StatusCallback(audioSession, 0), new StatusCallback(audioSession, 1));
                    audioSession.player = player;
                    player.attach(audioSession.context);
                    // Callback selectors 0 and 1 go to the player, and 2 and 3 go to the
                    // connection.
                    audioConnection.setCallbacks(new StatusCallback(audioSession, 2), new StatusCallback(audioSession, 3));
                    // Route changes reach the session's routeChanged method through a one-argument
                    // reference, set before start so the monitor has its listener from the outset.
                    audioRouteMonitor.routeListener = new SingleArgFunctionRef(1, audioSession, LiveAudioSession.class, "routeChanged", "routeChanged(Ljava/lang/String;)V", 0, 2);
                    audioRouteMonitor.start();
                    audioSession.prepare();
                    // RUNNING is set only after prepare returns. If any earlier step throws, this
                    // line is skipped.
                    audioSession.state = SessionState.RUNNING;
                    // The route is read after RUNNING is set and feeds both the log line and the
                    // start result.
                    String route = audioRouteMonitor.readCurrentRoute();
                    Log.i("StreamDesk", "started: " + route + ", echo canceller " + (echoCancelOn ? "on" : "none") + ", " + liveConfig);
                    AudioStartResult audioStartResult = new AudioStartResult(route, echoCancelOn);
                    SessionStartCallback callback = audioSession.startCallback;
                    if (callback != null) {
                        // Cleared before invoking, so each callback that is set runs at most once.
                        audioSession.startCallback = null;
                        callback.invoke(audioStartResult);
                    }
                }
                catch (AudioSetupException audioException) {
                    // AudioSetupException is matched before the general handler, so it keeps its
                    // own code.
                    String message = audioException.getMessage();
                    if (message == null) {
                        // A missing message falls back to the error code.
                        message = audioException.code;
                    }
                    audioSession.fail(audioException.code, message);
                }
                catch (RuntimeException runtimeException) {
                    // Other runtime failures share the code "audio_error" with "ClassName:
                    // message", where the message may print as null.
                    audioSession.fail("audio_error", runtimeException.getClass().getSimpleName() + ": " + runtimeException.getMessage());
                }
                // Every path returns Unit, since a Kotlin Function0 must return a value.
                return Unit.INSTANCE;
            }
        }
    }
}
