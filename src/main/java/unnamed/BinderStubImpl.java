/*
 * Binder stub that decodes transaction one and forwards its result code and optional Bundle to the
 * CallbackParcelable owner.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The binder of a CallbackParcelable: call 1 (result code, optional Bundle) reaches onCallbackResult. */
public final class BinderStubImpl extends Binder implements BinderInterface {
    public static final String DESCRIPTOR = "unnamed.CallbackParcelable";
    public final CallbackParcelable owner;

    public BinderStubImpl(CallbackParcelable owner) {
        this.owner = owner;
        // Lets queryLocalInterface with DESCRIPTOR return this object for in-process callers.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token.
        data.enforceInterface(DESCRIPTOR);
        int resultCode = data.readInt();
        // A nonzero marker int means a Bundle follows; zero gives null.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        owner.onCallbackResult(resultCode, bundle);
        return true;
    }
}
