package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A number and three texts, written as a safe parcel in the field order {@link FieldSevenPayloadCreator} reads:
 * field 2 intValue, field 3 text1, field 4 text3, field 5 text2. The creator fills the fields after building it.
 */
public final class FieldSevenPayload implements Parcelable {
    public static final Parcelable.Creator<FieldSevenPayload> CREATOR = new FieldSevenPayloadCreator();

    public int intValue;
    public String text1;
    public String text3;
    public String text2;

    /** The creators pass 0; the value is not kept. */
    public FieldSevenPayload(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, intValue);
        SafeParcelWriter.writeString(out, 3, text1, false);
        SafeParcelWriter.writeString(out, 4, text3, false);
        SafeParcelWriter.writeString(out, 5, text2, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
