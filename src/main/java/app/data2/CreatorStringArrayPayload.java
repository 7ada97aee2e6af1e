/*
 * Rebuilds a StringArrayResult from a safe-parcel object, taking field 2 as a count and field 3 as
 * a string array and skipping other ids.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreatorStringArrayPayload implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] arrays = null;

        int count = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 2:
                    count = SafeParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    arrays = SafeParcelReader.createStringArray(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The object is built with 0, and then its count and strings fields are set directly.
        // count is taken as read and not compared with the array length, and an absent array
        // leaves strings null.
        var strings = new StringArrayResult(0);
        strings.count = count;
        strings.strings = arrays;
        return strings;
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringArrayResult[i];
    }
}
