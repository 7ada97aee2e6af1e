package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two strings, written as a safe parcel in the field order {@link StringPairCreator} reads:
 * field 2 first, field 3 second. The creator fills the fields after building it.
 */
public final class StringPairRecord implements Parcelable {
    public static final Parcelable.Creator<StringPairRecord> CREATOR = new StringPairCreator();

    public String first;
    public String second;

    /** The creators pass 0; the value is not kept. */
    public StringPairRecord(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, first, false);
        SafeParcelWriter.writeString(out, 3, second, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
