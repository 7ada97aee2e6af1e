/*
 * Rebuilds a BooleanFlagPayload from a safe-parcel object by reading field 1 as its code and field
 * 2 as its flag, skipping any other field id.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreatorBooleanFlagPayload implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of the object, and the loop reads field
        // headers until it reaches that point.
        int start = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean enabled = false;

        while (parcel.dataPosition() < start) {
            int field = parcel.readInt();
            // The low 16 bits of each header hold the field id, hence the char cast. A field that
            // is absent keeps 0 or false.
            switch ((char) field) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, start);
        return new BooleanFlagPayload(version, enabled);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BooleanFlagPayload[i];
    }
}
