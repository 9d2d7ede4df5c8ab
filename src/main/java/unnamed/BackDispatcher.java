/*
 * Keeps a deque of back handlers used as a stack: onBackPressed runs the newest one or the
 * fallback, and setInvoker routes the window's back events into onBackPressed.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayDeque;

/** Sends back presses to the last added callback, or to the fallback when there is none. */
public final class BackDispatcher {
    public final Runnable fallback;
    public final ArrayDeque<Runnable> callbacks = new ArrayDeque<>();

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        // peekLast does not remove the callback, so the same handler keeps taking every later
        // press.
        Runnable last = callbacks.peekLast();
        (last != null ? last : fallback).run();
    }

    /** API 33+: takes the window's back events. */
    public void setInvoker(OnBackInvokedDispatcher invoker) {
        OnBackInvokedCallback callback = this::onBackPressed;
        BackDispatcherCompat.register(invoker, callback);
    }
}
