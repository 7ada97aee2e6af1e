package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A point as two doubles, written as a safe parcel in the field order {@link DoublePairCreator} reads:
 * field 2 x, field 3 y. The creator fills the fields after building it.
 */
public final class DoublePairBuilder implements Parcelable {
    public static final Parcelable.Creator<DoublePairBuilder> CREATOR = new DoublePairCreator();

    public double x;
    public double y;

    /** The creators pass 0; the value is not kept. */
    public DoublePairBuilder(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeDouble(out, 2, x);
        SafeParcelWriter.writeDouble(out, 3, y);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
