package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Seven strings, written as a safe parcel in the field order {@link SevenStringCreator} reads:
 * field 2 first, field 3 second, field 4 third, field 5 fourth, field 6 fifth, field 7 sixth, field 8 seventh. The creator fills the fields after building it.
 */
public final class SevenStringRecord implements Parcelable {
    public static final Parcelable.Creator<SevenStringRecord> CREATOR = new SevenStringCreator();

    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
    public String sixth;
    public String seventh;

    /** The creators pass 0; the value is not kept. */
    public SevenStringRecord(int unused) {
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
        SafeParcelWriter.writeString(out, 4, third, false);
        SafeParcelWriter.writeString(out, 5, fourth, false);
        SafeParcelWriter.writeString(out, 6, fifth, false);
        SafeParcelWriter.writeString(out, 7, sixth, false);
        SafeParcelWriter.writeString(out, 8, seventh, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
