package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A labelled value, written as a safe parcel in the field order {@link LabelPairCreator} reads:
 * field 2 label, field 3 value. The creator fills the fields after building it.
 */
public final class LabelPairRecord implements Parcelable {
    public static final Parcelable.Creator<LabelPairRecord> CREATOR = new LabelPairCreator();

    public String label;
    public String value;

    /** The creators pass 0; the value is not kept. */
    public LabelPairRecord(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, label, false);
        SafeParcelWriter.writeString(out, 3, value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
