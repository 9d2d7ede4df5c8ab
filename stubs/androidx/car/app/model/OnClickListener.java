// Stand-in for the Android Auto library's OnClickListener: what an action does when tapped.
package androidx.car.app.model;

public interface OnClickListener {
    void onClick();
}
