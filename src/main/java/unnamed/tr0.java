package unnamed;

import java.util.NoSuchElementException;

/** Iterator failures. */
public final class tr0 {
    private tr0() {
    }

    public static void e() {
        throw new NoSuchElementException();
    }
}
