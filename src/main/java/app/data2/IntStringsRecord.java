package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class IntStringsRecord extends AbstractParcelable {
    public static final Parcelable.Creator<IntStringsRecord> CREATOR = new IntStringsRecordCreator();
    public final int code;
    public final String first;
    public final String second;
    public final String third;

    public IntStringsRecord(int code, String first, String second, String third) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public final void writeToParcel(Parcel out, int flags) {
        int s = ParcelWriter.beginHeader(out, 20293);
        // Field 1 is written by hand: a header declaring 4 bytes, then the int itself.
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(code);
        // Ids 2 to 4 carry the three strings, in field-id order.
        ParcelWriter.writeString(out, 2, first);
        ParcelWriter.writeString(out, 3, second);
        ParcelWriter.writeString(out, 4, third);
        ParcelWriter.finishHeader(out, s);
    }
}
