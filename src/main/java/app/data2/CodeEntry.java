package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A code and its text, written as a safe parcel in the field order {@link CodeEntryCreator} reads:
 * field 1 the code, field 2 the text.
 */
public final class CodeEntry implements Parcelable {
    public static final Parcelable.Creator<CodeEntry> CREATOR = new CodeEntryCreator();

    public final int code;
    public final String text;

    public CodeEntry(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, code);
        SafeParcelWriter.writeString(out, 2, text, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
