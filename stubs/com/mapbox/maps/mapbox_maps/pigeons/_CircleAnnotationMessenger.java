// Stand-in for the map plugin's generated _CircleAnnotationMessenger messenger: its Companion answers each finished call through the reply.
package com.mapbox.maps.mapbox_maps.pigeons;

import kotlin.Result;
import unnamed.Messenger;

/**
 * Unlike Pigeon's generated interface, which declares the api methods and a setUp in its
 * Companion, this stub declares no api methods, and every Companion method only passes reply and
 * result on to PigeonReplies.reply.
 */
public interface _CircleAnnotationMessenger {
    Companion Companion = new Companion();

    final class Companion {
        public Object c0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object P(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object V(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object q0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object j0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object L(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object q(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object E(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object l0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object p0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object b0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object o(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object B(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object H(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object F(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object u(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object h0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object U(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object e0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object G(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object s(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object m0(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object y(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object C(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object X(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object f(Messenger reply, Result result) { return PigeonReplies.reply(reply, result); }
    }
}
