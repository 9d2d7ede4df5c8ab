package unnamed;

/** Null-safe equality. */
public final class ObjectHelpers {
    private ObjectHelpers() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
