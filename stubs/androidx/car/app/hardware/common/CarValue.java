// Stand-in for the Android Auto library's CarValue: one car hardware reading.
package androidx.car.app.hardware.common;

public final class CarValue<T> {
    public final T value;

    /**
     * Keeps only the value; the library's CarValue also has a timestamp and a status.
     */
    public CarValue(T value) {
        this.value = value;
    }
}
