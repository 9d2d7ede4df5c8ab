/*
 * Runs one call on the bound receiver, chosen by the selector fixed at construction, and casts
 * both the receiver and the argument to the types that selector expects. The superclass keeps the
 * arity, flags, owner, receiver, name and signature. invoke always returns Unit once the call is
 * done.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

/**
 * A one-argument function reference whose work is chosen by selector: 1 is LiveAudioBridge.emit
 * and 2 is LiveAudioSession.routeChanged, 4 is PhoneLauncher.launch.
 */
public final class SingleArgFunctionRef extends NoReceiverReference implements SingleArgFunction {
    public final int selector;

    public SingleArgFunctionRef(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int selector) {
        // The superclass takes these values in another order than this constructor: flags come
        // before owner and receiver.
        super(arity, flags, owner, boundReceiver, name, signature);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // A receiver or argument of the wrong type for its selector throws ClassCastException at
        // the cast.
        switch (this.selector) {
            case 1:
                ((LiveAudioBridge) this.receiver).emit((Map) value);
                break;
            case 2:
                ((LiveAudioSession) this.receiver).routeChanged((String) value);
                break;
            case 4:
                ((PhoneLauncher) this.receiver).launch((android.content.Context) value);
                break;
            // Every other selector, 3 included, ends here, so a new target needs its own case
            // above.
            default:
                throw new IllegalStateException("no function for selector " + this.selector);
        }
        return Unit.INSTANCE;
    }
}
