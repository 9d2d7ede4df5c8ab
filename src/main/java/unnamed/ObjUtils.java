package unnamed;

/** Null-safe equality. */
public final class ObjUtils {
    private ObjUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
