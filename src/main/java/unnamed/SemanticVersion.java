/*
 * A three-part version number that can be ordered, compared and hashed by value, printed as
 * major.minor.patch, and sent through a Parcel. The Parcel order is major, minor, patch in both
 * directions, so writeToParcel and the Parcel constructor must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SemanticVersion implements Comparable, Parcelable {
    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelableCreator(25);
    public final int major;
    public final int minor;
    public final int patch;

    static {
        MediaUtil.indexKey(0);
        MediaUtil.indexKey(1);
        MediaUtil.indexKey(2);
    }

    /**
     * A value of -1 in every part means unset; it prints as -1.-1.-1 and sorts below any version
     * whose parts are not negative.
     */
    public SemanticVersion() {
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    public SemanticVersion(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public final int compareTo(Object o) {
        SemanticVersion other = (SemanticVersion) o;
        // Compares by subtraction, major first; 2.1.0 against 2.3.9 returns the minor difference,
        // -2.
        int majorDiff = this.major - other.major;
        if (majorDiff == 0) {
            int minorDiff = this.minor - other.minor;
            return minorDiff == 0 ? this.patch - other.patch : minorDiff;
        }
        return majorDiff;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so any other type is never equal.
        if (obj == null || SemanticVersion.class != obj.getClass()) {
            return false;
        }
        SemanticVersion other = (SemanticVersion) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override
    public final int hashCode() {
        // For example, 1.2.3 hashes to (1*31 + 2)*31 + 3 = 1026.
        return ((this.major * 31) + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.major);
        parcel.writeInt(this.minor);
        parcel.writeInt(this.patch);
    }
}
