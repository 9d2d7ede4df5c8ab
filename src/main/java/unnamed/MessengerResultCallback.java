package unnamed;

import com.mapbox.maps.mapbox_maps.pigeons._PointAnnotationMessenger;

import kotlin.Result;

/**
 * Hands a {@link Result} to the point annotation messenger callback selected by {@link #index}.
 */
public final class MessengerResultCallback implements SingleArgFunction {
    public final int index;
    public final ReplyHandle continuation;

    /**
     * index is fixed at construction, so each instance always routes to the same companion method.
     */
    public MessengerResultCallback(ReplyHandle continuation, int index) {
        this.index = index;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object p1) {
        // Throws ClassCastException unless p1 is a Result.
        Result result = (Result) p1;
        // Indices 0 to 28 each select one companion method. Any other index, including negatives,
        // goes to M2. The case order must match the indices callers use, or replies go to the
        // wrong method. The continuation and result are passed on unchanged, and the callee's
        // return value is returned as is.
        switch (index) {
            case 0:
                return _PointAnnotationMessenger.Companion.l1(continuation, result);
            case 1:
                return _PointAnnotationMessenger.Companion.o3(continuation, result);
            case 2:
                return _PointAnnotationMessenger.Companion.L3(continuation, result);
            case 3:
                return _PointAnnotationMessenger.Companion.S1(continuation, result);
            case 4:
                return _PointAnnotationMessenger.Companion.C1(continuation, result);
            case 5:
                return _PointAnnotationMessenger.Companion.r2(continuation, result);
            case 6:
                return _PointAnnotationMessenger.Companion.P3(continuation, result);
            case 7:
                return _PointAnnotationMessenger.Companion.q4(continuation, result);
            case 8:
                return _PointAnnotationMessenger.Companion.u4(continuation, result);
            case 9:
                return _PointAnnotationMessenger.Companion.Q2(continuation, result);
            case 10:
                return _PointAnnotationMessenger.Companion.q1(continuation, result);
            case 11:
                return _PointAnnotationMessenger.Companion.j3(continuation, result);
            case 12:
                return _PointAnnotationMessenger.Companion.a(continuation, result);
            case 13:
                return _PointAnnotationMessenger.Companion.i3(continuation, result);
            case 14:
                return _PointAnnotationMessenger.Companion.e2(continuation, result);
            case 15:
                return _PointAnnotationMessenger.Companion.N3(continuation, result);
            case 16:
                return _PointAnnotationMessenger.Companion.t2(continuation, result);
            case 17:
                return _PointAnnotationMessenger.Companion.z2(continuation, result);
            case 18:
                return _PointAnnotationMessenger.Companion.D1(continuation, result);
            case 19:
                return _PointAnnotationMessenger.Companion.f(continuation, result);
            case 20:
                return _PointAnnotationMessenger.Companion.i1(continuation, result);
            case 21:
                return _PointAnnotationMessenger.Companion.G(continuation, result);
            case 22:
                return _PointAnnotationMessenger.Companion.m(continuation, result);
            case 23:
                return _PointAnnotationMessenger.Companion.a0(continuation, result);
            case 24:
                return _PointAnnotationMessenger.Companion.l(continuation, result);
            case 25:
                return _PointAnnotationMessenger.Companion.V3(continuation, result);
            case 26:
                return _PointAnnotationMessenger.Companion.B1(continuation, result);
            case 27:
                return _PointAnnotationMessenger.Companion.P1(continuation, result);
            case 28:
                return _PointAnnotationMessenger.Companion.p2(continuation, result);
            default:
                return _PointAnnotationMessenger.Companion.M2(continuation, result);
        }
    }
}
