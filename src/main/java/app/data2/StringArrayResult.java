package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A count and a string array, written as a safe parcel in the field order {@link CreatorStringArrayPayload} reads:
 * field 2 count, field 3 strings. The creator fills the fields after building it.
 */
public final class StringArrayResult implements Parcelable {
    public static final Parcelable.Creator<StringArrayResult> CREATOR = new CreatorStringArrayPayload();

    public int count;
    public String[] strings;

    /** The creators pass 0; the value is not kept. */
    public StringArrayResult(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, count);
        SafeParcelWriter.writeStringArray(out, 3, strings, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
