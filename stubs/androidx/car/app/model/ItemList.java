// Stand-in for the Android Auto library's ItemList: a list shown in a list template.
package androidx.car.app.model;

public final class ItemList {
}
