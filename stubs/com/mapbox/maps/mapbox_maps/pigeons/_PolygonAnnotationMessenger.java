// Stand-in for the map plugin's generated _PolygonAnnotationMessenger messenger: the api's handler takes each incoming message.
package com.mapbox.maps.mapbox_maps.pigeons;

import unnamed.Channel;

/**
 * Unlike Pigeon's generated interface, this stub declares no api methods; each Companion method
 * sends its own name to PigeonReplies.dispatch.
 */
public interface _PolygonAnnotationMessenger extends PigeonReplies.Handler {
    Companion Companion = new Companion();

    final class Companion {
        public void J(_PolygonAnnotationMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "J", message, channel); }
        public void n(_PolygonAnnotationMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "n", message, channel); }
        public void g(_PolygonAnnotationMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "g", message, channel); }
        public void x(_PolygonAnnotationMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "x", message, channel); }
        public void l(_PolygonAnnotationMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "l", message, channel); }
    }
}
