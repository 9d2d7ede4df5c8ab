/*
 * Drives an AndroidX LifecycleRegistry from a plain Activity's callbacks, so observers follow the
 * activity's lifecycle. It creates the view-model factory and the back dispatcher lazily through
 * ActivityInitializer. Start-side events are sent after the super call and stop-side events before
 * it, so observers see the activity already created on the way up and still alive on the way down.
 * Back presses go only to the dispatcher, never to the platform's default handling.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * An activity with a lifecycle, a lazily made view-model factory and back dispatcher
 * (ActivityInitializer kinds 0 and 3).
 */
public class LifecycleActivity extends Activity implements LifecycleOwner {
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs each task by posting it to the main looper, so work given to this executor runs later
     * on the main thread.
     */
    public final Executor executor = mainHandler::post;
    /**
     * Nothing is built until the first getValue, so the factory is created only when first asked
     * for.
     */
    public final Lazy viewModelFactory = LazyKt.lazy(new ActivityInitializer(this, 0));
    public final Lazy backDispatcher = LazyKt.lazy(new ActivityInitializer(this, 3));

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the back dispatcher to exist during onCreate, before observers receive ON_CREATE.
        backDispatcher.getValue();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ((BackDispatcher) backDispatcher.getValue()).onBackPressed();
    }
}
