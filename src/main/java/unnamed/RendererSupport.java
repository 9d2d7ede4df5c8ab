/*
 * Static helper with a private constructor that merges renderer capability flags into one int.
 */
package unnamed;

/** Renderer capability flags. */
public final class RendererSupport {
    private RendererSupport() {
    }

    /** Combines the format, adaptive, tunneling and hardware flags, each in its own bits. */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareSupport) {
        // A plain OR, so two inputs that share a bit can no longer be told apart.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareSupport;
    }
}
