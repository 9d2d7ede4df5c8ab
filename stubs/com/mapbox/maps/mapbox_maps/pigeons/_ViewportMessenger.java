// Stand-in for the map plugin's generated _ViewportMessenger messenger: the api's handler takes each incoming message.
package com.mapbox.maps.mapbox_maps.pigeons;

import unnamed.Channel;

public interface _ViewportMessenger extends PigeonReplies.Handler {
    Companion Companion = new Companion();

    final class Companion {
        public void a(_ViewportMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "a", message, channel); }
    }
}
