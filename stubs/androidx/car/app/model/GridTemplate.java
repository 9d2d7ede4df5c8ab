// Stand-in for the Android Auto library's GridTemplate: a template kind the app only names.
package androidx.car.app.model;

/**
 * Empty, unlike the library's GridTemplate, which has a title, items and actions.
 */
public final class GridTemplate implements unnamed.CarTemplate {
}
