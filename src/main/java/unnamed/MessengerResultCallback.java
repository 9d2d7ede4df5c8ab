/*
 * Wraps one reply handle and a fixed index as a Kotlin function of one argument. Each invoke casts
 * its argument to Result and routes the reply and result to the one
 * _PointAnnotationMessenger.Companion method that the index picks, returning whatever that method
 * returns. Because the index is fixed at construction, one instance always routes to the same
 * method, however many times it is invoked.
 */
package unnamed;

import com.mapbox.maps.mapbox_maps.pigeons._PointAnnotationMessenger;

import kotlin.Result;

/**
 * Hands a {@link Result} to the point annotation messenger callback selected by {@link #index}.
 */
public final class MessengerResultCallback implements SingleArgFunction {
    /**
     * Picks the companion method on every invoke; set once, it never changes.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever method the index selects.
     */
    public final ReplyHandle reply;

    /**
     * Takes the reply before the index, the opposite order of the field declarations.
     */
    public MessengerResultCallback(ReplyHandle reply, int index) {
        this.index = index;
        this.reply = reply;
    }

    @Override
    public final Object invoke(Object value) {
        // Throws ClassCastException unless value is a Result.
        Result result = (Result) value;
        // Indices 0 to 28 each select one companion method. Any other index, including negatives,
        // goes to M2. The case order must match the indices callers use, or replies go to the
        // wrong method. The reply and result are passed on unchanged, and the callee's
        // return value is returned as is.
        switch (index) {
            case 0:
                // Example: an instance built with index 0 hands every result to l1.
                return _PointAnnotationMessenger.Companion.l1(reply, result);
            case 1:
                return _PointAnnotationMessenger.Companion.o3(reply, result);
            case 2:
                return _PointAnnotationMessenger.Companion.L3(reply, result);
            case 3:
                return _PointAnnotationMessenger.Companion.S1(reply, result);
            case 4:
                return _PointAnnotationMessenger.Companion.C1(reply, result);
            case 5:
                return _PointAnnotationMessenger.Companion.r2(reply, result);
            case 6:
                return _PointAnnotationMessenger.Companion.P3(reply, result);
            case 7:
                return _PointAnnotationMessenger.Companion.q4(reply, result);
            case 8:
                return _PointAnnotationMessenger.Companion.u4(reply, result);
            case 9:
                return _PointAnnotationMessenger.Companion.Q2(reply, result);
            case 10:
                return _PointAnnotationMessenger.Companion.q1(reply, result);
            case 11:
                return _PointAnnotationMessenger.Companion.j3(reply, result);
            case 12:
                // Example: an instance built with index 12 hands every result to a.
                return _PointAnnotationMessenger.Companion.a(reply, result);
            case 13:
                return _PointAnnotationMessenger.Companion.i3(reply, result);
            case 14:
                return _PointAnnotationMessenger.Companion.e2(reply, result);
            case 15:
                return _PointAnnotationMessenger.Companion.N3(reply, result);
            case 16:
                return _PointAnnotationMessenger.Companion.t2(reply, result);
            case 17:
                return _PointAnnotationMessenger.Companion.z2(reply, result);
            case 18:
                return _PointAnnotationMessenger.Companion.D1(reply, result);
            case 19:
                return _PointAnnotationMessenger.Companion.f(reply, result);
            case 20:
                return _PointAnnotationMessenger.Companion.i1(reply, result);
            case 21:
                return _PointAnnotationMessenger.Companion.G(reply, result);
            case 22:
                return _PointAnnotationMessenger.Companion.m(reply, result);
            case 23:
                return _PointAnnotationMessenger.Companion.a0(reply, result);
            case 24:
                return _PointAnnotationMessenger.Companion.l(reply, result);
            case 25:
                return _PointAnnotationMessenger.Companion.V3(reply, result);
            case 26:
                return _PointAnnotationMessenger.Companion.B1(reply, result);
            case 27:
                return _PointAnnotationMessenger.Companion.P1(reply, result);
            case 28:
                // 28 is the highest index with its own case; p2 receives its results.
                return _PointAnnotationMessenger.Companion.p2(reply, result);
            default:
                // Example: index 29 or -1 both end up at M2.
                return _PointAnnotationMessenger.Companion.M2(reply, result);
        }
    }
}
