/*
 * Parcels a callback object by writing a binder stub that wraps it to the parcel, and
 * onCallbackResult does nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcelable implements Parcelable {

    public static final Creator<CallbackParcelable> CREATOR = new ParcelableCreator(17);
    public BinderInterface binderStub;

    public void onCallbackResult(int resultCode, Bundle resultData) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            BinderInterface binderStub = this.binderStub;
            // The stub is created once and then reused, under this object's lock, so every later
            // parcelling writes the same binder.
            if (binderStub == null) {
                binderStub = new BinderStubImpl(this);
                this.binderStub = binderStub;
            }
            dest.writeStrongBinder(binderStub.asBinder());
        }
    }
}
