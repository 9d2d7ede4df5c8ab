// Stand-in for the Android Auto library's SearchTemplate: a template kind the app only names.
package androidx.car.app.model;

public final class SearchTemplate implements unnamed.CarTemplate {
}
