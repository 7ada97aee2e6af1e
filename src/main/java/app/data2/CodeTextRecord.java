package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A code and its text, written as a safe parcel in the field order {@link IntStringCreator} reads:
 * field 2 code, field 3 text. The creator fills the fields after building it.
 */
public final class CodeTextRecord implements Parcelable {
    public static final Parcelable.Creator<CodeTextRecord> CREATOR = new IntStringCreator();

    public int code;
    public String text;

    /** The creators pass 0; the value is not kept. */
    public CodeTextRecord(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, code);
        SafeParcelWriter.writeString(out, 3, text, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
