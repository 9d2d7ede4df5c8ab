/*
 * Registered with the renderer, it acts the first time Flutter UI stops being displayed and
 * removes itself, so the cleanup runs at most once per registration.
 */
package unnamed;

/**
 * Unregisters itself, runs the dispose callback and, unless the host renders to an overlay view,
 * releases and removes the host's overlay view.
 */
public final class ViewDisposer implements DisplayListener {

    public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
    public final TaskRunnable onDispose;
    public final HostView view;

    @Override
    public final void onDisplayed() {
    }

    public ViewDisposer(HostView view, io.flutter.embedding.engine.renderer.FlutterRenderer renderer, TaskRunnable onDispose) {
        super();
        this.renderer = renderer;
        this.onDispose = onDispose;
        this.view = view;
    }

    @Override
    public final void onNoLongerDisplayed() {

        // Removing the listener first stops later display changes from running the cleanup again.
        renderer.removeIsDisplayingFlutterUiListener(this);
        onDispose.run();

        if (!(view.renderSurface instanceof OverlayImageView)) {

            if (view.overlayView != null) {
                OverlayImageView overlay = view.overlayView;
                overlay.detachFromRenderer();
                // overlayView is read again after detaching and checked for null before its reader
                // is closed and the view removed.
                overlay = view.overlayView;
                if (overlay != null) {
                    overlay.reader.close();
                    view.removeView(view.overlayView);
                    // Clearing the field keeps a later cleanup from touching the removed view.
                    view.overlayView = null;
                }
            }
        }
    }
}
