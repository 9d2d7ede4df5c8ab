/*
 * A view owning an RGBA ImageReader that holds up to three images, sized to the overlay.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.View;

/** A view that shows Flutter frames taken from an ImageReader (used over platform views). */
public class OverlayImageView extends View {
    public final ImageReader reader;
    public final int surfaceKind;
    public boolean attached = true;

    public OverlayImageView(Context context, int width, int height, int surfaceKind) {
        super(context);
        this.surfaceKind = surfaceKind;
        // Each side is at least 1 because ImageReader rejects zero sizes.
        this.reader = ImageReader.newInstance(Math.max(width, 1), Math.max(height, 1), PixelFormat.RGBA_8888, 3);
    }

    public void detachFromRenderer() {
        // Only clears the flag; the reader stays open.
        attached = false;
    }
}
