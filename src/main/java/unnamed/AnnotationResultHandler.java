/*
 * Turns one SingleArgFunction callback into a call to one of thirty fixed handlers. The kind
 * chosen at construction picks which companion method gets the stored messenger and the incoming
 * value, cast to a kotlin Result. Kinds 0 through 25 go to _CircleAnnotationMessenger.Companion,
 * and kinds 26 through 28 go to _MapInterface.Companion. Any other kind, including a negative one,
 * goes to the default branch. The chosen method's return value goes straight back to the caller,
 * so this one class covers many reply paths without a separate subclass for each.
 */
package unnamed;

import com.mapbox.maps.mapbox_maps.pigeons._CircleAnnotationMessenger;
import com.mapbox.maps.mapbox_maps.pigeons._MapInterface;

import kotlin.Result;

public final class AnnotationResultHandler implements SingleArgFunction {
    /**
     * Picks the target method and never changes after construction. Any value above 28 or below 0
     * acts the same as 29.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever method kind selects.
     */
    public final Messenger messenger;

    public AnnotationResultHandler(Messenger messenger, int kind) {
        this.kind = kind;
        this.messenger = messenger;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0:
                return _CircleAnnotationMessenger.Companion.c0(this.messenger, (Result) result);
            case 1:
                return _CircleAnnotationMessenger.Companion.P(this.messenger, (Result) result);
            case 2:
                return _CircleAnnotationMessenger.Companion.V(this.messenger, (Result) result);
            case 3:
                return _CircleAnnotationMessenger.Companion.q0(this.messenger, (Result) result);
            case 4:
                return _CircleAnnotationMessenger.Companion.j0(this.messenger, (Result) result);
            case 5:
                return _CircleAnnotationMessenger.Companion.L(this.messenger, (Result) result);
            case 6:
                return _CircleAnnotationMessenger.Companion.q(this.messenger, (Result) result);
            case 7:
                return _CircleAnnotationMessenger.Companion.E(this.messenger, (Result) result);
            case 8:
                return _CircleAnnotationMessenger.Companion.l0(this.messenger, (Result) result);
            case 9:
                return _CircleAnnotationMessenger.Companion.p0(this.messenger, (Result) result);
            case 10:
                return _CircleAnnotationMessenger.Companion.b0(this.messenger, (Result) result);
            case 11:
                return _CircleAnnotationMessenger.Companion.o(this.messenger, (Result) result);
            case 12:
                return _CircleAnnotationMessenger.Companion.B(this.messenger, (Result) result);
            case 13:
                return _CircleAnnotationMessenger.Companion.H(this.messenger, (Result) result);
            case 14:
                return _CircleAnnotationMessenger.Companion.F(this.messenger, (Result) result);
            case 15:
                return _CircleAnnotationMessenger.Companion.u(this.messenger, (Result) result);
            case 16:
                return _CircleAnnotationMessenger.Companion.h0(this.messenger, (Result) result);
            case 17:
                return _CircleAnnotationMessenger.Companion.U(this.messenger, (Result) result);
            case 18:
                return _CircleAnnotationMessenger.Companion.e0(this.messenger, (Result) result);
            case 19:
                return _CircleAnnotationMessenger.Companion.G(this.messenger, (Result) result);
            case 20:
                return _CircleAnnotationMessenger.Companion.s(this.messenger, (Result) result);
            case 21:
                return _CircleAnnotationMessenger.Companion.m0(this.messenger, (Result) result);
            case 22:
                return _CircleAnnotationMessenger.Companion.y(this.messenger, (Result) result);
            case 23:
                return _CircleAnnotationMessenger.Companion.C(this.messenger, (Result) result);
            case 24:
                return _CircleAnnotationMessenger.Companion.X(this.messenger, (Result) result);
            case 25:
                return _CircleAnnotationMessenger.Companion.f(this.messenger, (Result) result);
            // From here on the target is a different companion: kinds 26 to 28 call _MapInterface
            // rather than the circle messenger.
            case 26:
                return _MapInterface.Companion.x(this.messenger, (Result) result);
            case 27:
                return _MapInterface.Companion.f(this.messenger, (Result) result);
            case 28:
                return _MapInterface.Companion.l(this.messenger, (Result) result);
            // Catch-all branch: kind 29 and kind -1 both land here and call N, so a kind outside
            // the range is never reported as an error.
            default:
                return _MapInterface.Companion.N(this.messenger, (Result) result);
        }
    }
}
