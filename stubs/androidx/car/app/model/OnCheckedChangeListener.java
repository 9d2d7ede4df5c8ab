// Stand-in for the Android Auto library's Toggle.OnCheckedChangeListener.
package androidx.car.app.model;

public interface OnCheckedChangeListener {
    void onCheckedChange(boolean isChecked);
}
