package unnamed;

/** A binder-backed interface (android.os.IInterface). */
public interface BinderInterface extends android.os.IInterface {
}
