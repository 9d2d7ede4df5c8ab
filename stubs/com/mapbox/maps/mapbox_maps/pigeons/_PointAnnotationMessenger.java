// Stand-in for the map plugin's generated _PointAnnotationMessenger messenger: its Companion answers each finished call through the reply.
package com.mapbox.maps.mapbox_maps.pigeons;

import kotlin.Result;
import unnamed.ReplyHandle;

/**
 * Unlike Pigeon's generated interface, which declares the api methods and a setUp in its
 * Companion, this stub declares no api methods, and every Companion method only passes its
 * ReplyHandle and result on to PigeonReplies.reply.
 */
public interface _PointAnnotationMessenger {
    Companion Companion = new Companion();

    final class Companion {
        public Object l1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object o3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object L3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object S1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object C1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object r2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object P3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object q4(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object u4(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object Q2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object q1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object j3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object a(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object i3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object e2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object N3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object t2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object z2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object D1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object f(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object i1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object G(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object m(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object a0(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object l(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object V3(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object B1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object P1(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object p2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
        public Object M2(ReplyHandle reply, Result result) { return PigeonReplies.reply(reply, result); }
    }
}
