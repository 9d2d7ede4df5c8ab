/*
 * Pairs a Handler with a Consumer of sink exceptions, both set once at construction and never
 * reassigned.
 */
package unnamed;

import android.os.Handler;

import java.util.function.Consumer;

/** Posts audio renderer events to a listener on the listener's handler (null: no listener). */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final Consumer<Exception> sinkErrorListener;

    public AudioEventDispatcher(Handler handler, Consumer<Exception> sinkErrorListener) {
        this.handler = handler;
        this.sinkErrorListener = sinkErrorListener;
    }
}
