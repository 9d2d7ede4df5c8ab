/*
 * Reads the static theUnsafe field of sun.misc.Unsafe by reflection, once, when the class loads.
 */
package unnamed;

import sun.misc.Unsafe;

/** The JVM's Unsafe, for field offsets and compare-and-swap. */
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            java.lang.reflect.Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure makes class initialization fail, so later uses of this class
            // get NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {
    }
}
