// Stand-in for the map plugin's generated _IndoorMessenger messenger: the api's handler takes each incoming message.
package com.mapbox.maps.mapbox_maps.pigeons;

import unnamed.Channel;

public interface _IndoorMessenger extends PigeonReplies.Handler {
    Companion Companion = new Companion();

    final class Companion {
        public void b(_IndoorMessenger api, Object message, Channel channel) { PigeonReplies.dispatch(api, "b", message, channel); }
    }
}
