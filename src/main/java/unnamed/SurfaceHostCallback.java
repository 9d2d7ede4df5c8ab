/*
 * Passes the SurfaceView's holder events on to the host view. Creation and destruction always
 * update the host's surfaceAvailable flag first. After that, an event is forwarded only while a
 * renderer is attached and the view is not paused: connect the surface, resize it, or stop
 * rendering. A resize passes only the width and height; format is ignored.
 */
package unnamed;

import android.view.SurfaceHolder;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Reads the host's fields at every event instead of keeping copies, so a new renderer or pause
 * state applies from the next event on.
 */
public final class SurfaceHostCallback implements SurfaceHolder.Callback {
    public final SurfaceHostView host;

    public SurfaceHostCallback(SurfaceHostView host) {
        this.host = host;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        FlutterRenderer flutterRenderer = host.renderer;
        // Size changes are passed on only while a renderer is attached and the view is not paused;
        // otherwise they are dropped.
        if (flutterRenderer == null || host.paused) {
            // Nothing to pass on while no renderer is attached or the view is paused.
        } else {
            if (flutterRenderer != null) {
                // Width and height are passed straight to the renderer's FlutterJNI, in the pixels
                // the holder reports.
                flutterRenderer.flutterJNI.onSurfaceChanged(width, height);
                return;
            }
            ErrorLogger.failState("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Recorded even when nothing connects, so the flag matches the surface state while paused
        // or detached.
        host.surfaceAvailable = true;
        if (host.renderer == null || host.paused) {
            // Nothing to connect while no renderer is attached or the view is paused.
            return;
        }
        // Connecting happens only with a renderer attached and the view unpaused.
        host.connectSurface();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first, so the flag is false even when no disconnect follows.
        host.surfaceAvailable = false;
        FlutterRenderer flutterRenderer = host.renderer;
        if (flutterRenderer == null || host.paused) {
            // Nothing to disconnect while no renderer is attached or the view is paused.
            return;

        } else {
            if (flutterRenderer != null) {
                // The renderer stops drawing to the surface that is being destroyed.
                flutterRenderer.stopRenderingToSurface();
                return;
            }
            ErrorLogger.failState("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
        }
    }
}
