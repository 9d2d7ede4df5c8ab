/*
 * Kotlin-style single-argument callback that turns a session start outcome into a MethodResult
 * reply. Any outcome that is not an AudioStartResult is cast to AudioSetupException.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Answers the channel's "start" call once: an AudioStartResult gives success with the route, an
 * AudioSetupException gives its code and message and drops the session from the bridge.
 */
public final class SessionStartCallback implements SingleArgFunction {
    public final LiveAudioBridge bridge;
    public final MethodResult reply;
    public final LiveAudioSession session;

    public SessionStartCallback(LiveAudioBridge bridge, MethodResult reply, LiveAudioSession session, int kind) {
        this.bridge = bridge;
        this.reply = reply;
        this.session = session;
    }

    @Override
    public final Object invoke(Object outcome) {
        if (outcome instanceof AudioStartResult) {
            AudioStartResult result = (AudioStartResult) outcome;
            // The reply map has the keys route and echoCanceller, the latter taken from
            // echoCancelOn.
            Map<String, Object> map = new HashMap<>();
            map.put("route", result.route);
            map.put("echoCanceller", result.echoCancelOn);
            this.reply.success(map);
        } else {
            AudioSetupException failure = (AudioSetupException) outcome;
            // The bridge's session is cleared only if it is still this one, so a newer session
            // started meanwhile is kept.
            if (this.bridge.session == this.session) {
                this.bridge.session = null;
            }
            this.reply.error(failure.code, failure.getMessage(), null);
        }
        return Unit.INSTANCE;
    }
}
