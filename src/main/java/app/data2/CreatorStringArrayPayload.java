package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a StringArrayResult; fields may arrive in any order.
 */
public final class CreatorStringArrayPayload implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        String[] arrays = null;

        int count = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id.
            switch ((char) field) {
                case 2:
                    count = SafeParcelReader.o(parcel, field);
                    break;
                case 3:
                    arrays = SafeParcelReader.g(parcel, field);
                    break;
                // Unknown ids are skipped, so extra fields from a newer writer do not break
                // reading.
                default:
                    SafeParcelReader.r(parcel, field);
                    break;
            }
        }

        SafeParcelReader.k(parcel, end);
        // Absent fields keep their defaults: count 0, strings null.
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
