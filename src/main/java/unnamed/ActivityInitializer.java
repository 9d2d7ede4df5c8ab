package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

public final class ActivityInitializer extends LambdaBase implements NullaryFunction {
    public final int kind;
    public final MainActivity2 activity;

    public ActivityInitializer(MainActivity2 mainActivity2, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity2 mainActivity2 = this.activity;
        // 0 builds a view model factory, 1 reports fully drawn, 2 builds a DrawnReporter that runs
        // kind 1, and any other value builds a back dispatcher.
        switch (i) {
            case 0:
                Application application = mainActivity2.getApplication();
                // The extras are null when the activity has no intent.
                return new StateViewModelFactory(application, mainActivity2, mainActivity2.getIntent() != null ? mainActivity2.getIntent().getExtras() : null);
            case 1:
                mainActivity2.reportFullyDrawn();
                return Unit.INSTANCE;
            case 2:
                return new DrawnReporter(mainActivity2.executor, new ActivityInitializer(mainActivity2, 1));
            default:
                BackDispatcher backDispatcher = new BackDispatcher(new ActivityTask(mainActivity2, 1));
                // Below API 33 no observer is added. Otherwise it is only added from the main
                // thread, and other threads post the work there.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        mainActivity2.lifecycle.addObserver(new BackDispatcherObserver(backDispatcher, mainActivity2));
                    } else {
                        new Handler(Looper.getMainLooper()).post(new PostedTask(mainActivity2, 6, backDispatcher));
                    }
                }
                return backDispatcher;
        }
    }
}
