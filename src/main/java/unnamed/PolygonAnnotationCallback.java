/*
 * Routes an incoming message and its reply channel to one of five _PolygonAnnotationMessenger
 * companion handlers, chosen by kind at construction. Kinds 0 to 3 each map to one handler, and
 * any other value goes to l.
 */
package unnamed;

import com.mapbox.maps.mapbox_maps.pigeons._PolygonAnnotationMessenger;

public final class PolygonAnnotationCallback implements MessageHandler {
    public final int kind;
    public final _PolygonAnnotationMessenger messenger;

    public PolygonAnnotationCallback(_PolygonAnnotationMessenger messenger, int kind) {
        this.kind = kind;
        this.messenger = messenger;
    }

    @Override
    public final void onMessage(Object message, Channel channel) {
        switch (this.kind) {
            case 0:
                _PolygonAnnotationMessenger.Companion.J(this.messenger, message, channel);
                return;
            case 1:
                _PolygonAnnotationMessenger.Companion.n(this.messenger, message, channel);
                return;
            case 2:
                _PolygonAnnotationMessenger.Companion.g(this.messenger, message, channel);
                return;
            case 3:
                _PolygonAnnotationMessenger.Companion.x(this.messenger, message, channel);
                return;
            default:
                // Catch-all branch: kind 4, and also 7 or -1, calls l, so an unknown kind is
                // handled without any error.
                _PolygonAnnotationMessenger.Companion.l(this.messenger, message, channel);
                return;
        }
    }
}
