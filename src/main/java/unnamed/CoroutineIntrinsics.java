/*
 * Exposes the Kotlin marker value that a suspending function returns when it suspends instead of
 * finishing.
 */
package unnamed;

/** The coroutine intrinsics (Kotlin IntrinsicsKt). */
public final class CoroutineIntrinsics {
    public static Object getCOROUTINE_SUSPENDED() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
