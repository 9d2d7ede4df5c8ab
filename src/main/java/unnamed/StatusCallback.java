/*
 * Routes each report to the owning session according to its kind. Failures and marks are posted to
 * the session's handler, so the session's state is read and changed on that handler's thread. Mic
 * frames are checked and emitted on the thread that reports them.
 */
package unnamed;

import kotlin.Unit;

/**
 * Reports from a live-audio session's player and mic to the session. kind 0: the player failed
 * (message); 1: the player has played all queued audio (mark, in frames); 2: a mic frame (PCM
 * bytes); 3: the mic failed (message). Failures and marks move to the session's handler.
 */
public final class StatusCallback implements SingleArgFunction {
    public final LiveAudioSession session;
    public final int kind;

    public StatusCallback(LiveAudioSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The failure runs later on the handler; its reason code tells a playback failure
                // apart from a mic failure.
                session.handler.post(() -> session.fail("playback_error", (String) value));
                break;
            case 1:
                session.handler.post(() -> {
                    PcmPlayer player = session.player;
                    // The value must be an Integer; a null would throw when it is unboxed inside
                    // the posted task.
                    int mark = (Integer) value;
                    // A flush since the report rebased the clock, so the mark no longer counts.
                    if (session.state != SessionState.RUNNING || player == null || !player.passedMark(mark)) {
                        return;
                    }
                    // While on hold the mark waits for setHold(false).
                    if (session.onHold) {
                        // Only the latest mark is kept, so a second mark during the hold replaces
                        // the first.
                        session.pendingMark = mark;
                    } else {
                        session.emitter.invoke(LiveAudioSession.MARK_EVENT);
                    }
                });
                break;
            case 2:
                // Frames that arrive while the session is not running, the mic is off or the
                // session is on hold are dropped, not kept the way marks are.
                if (session.state == SessionState.RUNNING && session.micEnabled && !session.onHold) {
                    session.emitter.invoke(LiveAudioSession.micEvent((byte[]) value));
                }
                break;
            // Every kind other than 0, 1 and 2 is handled here as a mic failure.
            default:
                session.handler.post(() -> session.fail("mic_error", (String) value));
                break;
        }
        return Unit.INSTANCE;
    }
}
