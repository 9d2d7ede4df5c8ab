/*
 * Rebuilds parcelled objects for Android's Parcelable machinery and picks what to build from the
 * kind fixed at construction. One instance serves one class, so both methods must agree on that
 * class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator of several classes; kind picks the class (17 CallbackParcelable, 25 SemanticVersion). */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 17:
                CallbackParcelable result = new CallbackParcelable();
                BinderHolder holder = new BinderHolder();
                // Kind 17 reads exactly one strong binder and wraps it in a BinderHolder, so the
                // writing side must have put that binder next in the parcel.
                holder.binder = parcel.readStrongBinder();
                result.binderStub = holder;
                return result;
            case 25:
                return new SemanticVersion(parcel);
            default:
                throw new IllegalArgumentException("no creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 25 ? new SemanticVersion[size] : new CallbackParcelable[size];
    }
}
