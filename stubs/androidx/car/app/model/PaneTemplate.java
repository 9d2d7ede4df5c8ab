// Stand-in for the Android Auto library's PaneTemplate: a template kind the app only names.
package androidx.car.app.model;

public final class PaneTemplate implements unnamed.CarTemplate {
}
