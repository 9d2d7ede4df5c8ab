/*
 * Registers its holder callback in the constructor, so surface events reach it from creation on.
 * renderer and paused are set from outside, and the callback keeps surfaceAvailable up to date.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/** A SurfaceView that Flutter renders into; its holder callback keeps the renderer in step. */
public class SurfaceHostView extends SurfaceView {
    public FlutterRenderer renderer;
    public boolean paused;
    public boolean surfaceAvailable;

    public SurfaceHostView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHostCallback(this));
    }

    /** Starts rendering to this view's surface. */
    public void connectSurface() {
        // Needs a non-null renderer; the callback calls this only after it has checked that.
        renderer.surfaceConnected = true;
    }
}
