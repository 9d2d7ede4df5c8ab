// Stand-in for the Android Auto library's SurfaceContainer: the host's drawing surface with its size and density.
package androidx.car.app;

import android.view.Surface;

public final class SurfaceContainer {
    private final Surface surface;
    private final int width;
    private final int height;

    /**
     * Drops dpi, which the library's SurfaceContainer returns from getDpi.
     */
    public SurfaceContainer(Surface surface, int width, int height, int dpi) {
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    public Surface getSurface() { return surface; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
