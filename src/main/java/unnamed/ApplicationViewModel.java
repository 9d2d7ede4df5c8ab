/*
 * Keeps the application reference for the model's whole lifetime, fixed at construction.
 */
package unnamed;

import android.app.Application;

/** A view model that knows the application. */
public class ApplicationViewModel extends ViewModelBase {
    public final Application application;

    public ApplicationViewModel(Application application) {
        this.application = application;
    }
}
