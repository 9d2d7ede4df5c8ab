// Stand-in for the map plugin's generated messenger code: the shared reply and dispatch steps of the Companion members.
package com.mapbox.maps.mapbox_maps.pigeons;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import unnamed.Channel;
import unnamed.ReplyCallback;

public final class PigeonReplies {
    private PigeonReplies() {
    }

    /** The value inside a boxed kotlin Result (a Result.Failure when it failed). */
    public static Object unbox(Result result) {
        try {
            java.lang.reflect.Field field = Result.class.getDeclaredField("value");
            field.setAccessible(true);
            return field.get(result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<Object> wrapError(Throwable t) {
        // Every error takes the class-name form here, and the third item has no stack trace;
        // pigeon-generated wrapError gives a FlutterError its own code, message and details, and
        // appends the stack trace to the cause.
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause());
    }

    /** Answers a finished call: [value] on success, the wrapped error on failure. */
    public static Object reply(ReplyCallback reply, Result result) {
        Object value = unbox(result);
        if (value instanceof Result.Failure) {
            reply.reply(wrapError(((Result.Failure) value).exception));
        } else {
            reply.reply(Collections.singletonList(value == Unit.INSTANCE ? null : value));
        }
        return Unit.INSTANCE;
    }

    /** Runs one incoming message on the api's handler and answers [result] or the wrapped error. */
    public static void dispatch(Handler api, String method, Object message, Channel channel) {
        Object answer;
        try {
            answer = Collections.singletonList(api.handle(method, (List) message));
        } catch (Throwable t) {
            answer = wrapError(t);
        }
        channel.reply(answer);
    }

    /** The handler side of a messenger: the named call with its argument list. */
    public interface Handler {
        Object handle(String method, List args);
    }
}
