package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two strings, written as a safe parcel in the field order {@link StringPairEntryCreator} reads:
 * field 1 the first, field 2 the second.
 */
public final class StringPairEntry implements Parcelable {
    public static final Parcelable.Creator<StringPairEntry> CREATOR = new StringPairEntryCreator();

    public final String first;
    public final String second;

    public StringPairEntry(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, first, false);
        SafeParcelWriter.writeString(out, 2, second, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
