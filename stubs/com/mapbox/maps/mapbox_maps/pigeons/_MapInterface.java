// Stand-in for the map plugin's generated _MapInterface messenger: its Companion answers each finished call through the reply.
package com.mapbox.maps.mapbox_maps.pigeons;

import kotlin.Result;
import unnamed.Messenger;

public interface _MapInterface {
    Companion Companion = new Companion();

    final class Companion {
        public Object x(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object f(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object l(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object N(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
    }
}
