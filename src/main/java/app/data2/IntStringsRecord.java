/*
 * Immutable record of an int code and three strings, written as a safe-parcel object with code
 * under field id 1 and the strings under ids 2, 3 and 4 in declaration order.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntStringsRecord extends AbstractSafeParcelable {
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
        int s = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, code);
        // The false argument makes a null string be left out of the parcel instead of written as a
        // null marker, so a reader sees that id as absent.
        SafeParcelWriter.writeString(out, 2, first, false);
        SafeParcelWriter.writeString(out, 3, second, false);
        SafeParcelWriter.writeString(out, 4, third, false);
        SafeParcelWriter.finishObjectHeader(out, s);
    }
}
