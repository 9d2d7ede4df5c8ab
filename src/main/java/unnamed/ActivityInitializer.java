/*
 * Lazily builds one of four activity-scoped objects, chosen by the kind given at construction.
 * Kind 0 makes a view-model factory from the activity's application and intent extras. Kind 1
 * reports the activity as fully drawn. Kind 2 makes a drawn reporter that holds a kind-1 instance
 * as its callback. Any other kind makes a back dispatcher.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class ActivityInitializer extends LambdaBase implements NullaryFunction {
    public final int kind;
    public final LifecycleActivity activity;

    public ActivityInitializer(LifecycleActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Application application = activity.getApplication();
                // Extras are passed as null when the activity has no intent.
                return new StateViewModelFactory(application, activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);
            case 1:
                activity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                // The nested kind-1 instance is the callback the reporter holds; running it calls
                // reportFullyDrawn.
                return new DrawnReporter(activity.executor, new ActivityInitializer(activity, 1));
            default:
                BackDispatcher backDispatcher = new BackDispatcher(new ActivityTask(activity, 1));
                // Below API 33 the dispatcher is returned without registering an observer.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers are added on the main thread, so a caller on another
                    // thread posts the registration to the main looper instead.
                    if (Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        activity.lifecycle.addObserver(new BackDispatcherObserver(backDispatcher, activity));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new PostedTask(activity, 6, backDispatcher));
                    }
                }
                return backDispatcher;
        }
    }
}
