/*
 * Rebuilds a CountersParcelable from a safe-parcel object: seven int or boolean fields and one
 * string are read by field id, unknown ids are skipped, and the object's end is checked before
 * construction.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreatorDetectorConfigPayload implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int endOfObject = SafeParcelReader.validateObjectHeader(p);
        String erm = null;
        int appearance = 0;
        int cenumId = 0;
        int cabinetId = 0;
        int zoneId = 0;
        int regionGroupId = 0;
        boolean isJoinable = false;
        int compliance = 0;
        while (p.dataPosition() < endOfObject) {
            int header = p.readInt();
            // Casting to char keeps the field id in the low 16 bits; case '\b' is id 8, the string
            // field.
            switch ((char) header) {
                case 1:
                    appearance = SafeParcelReader.readInt(p, header);
                    break;
                case 2:
                    cenumId = SafeParcelReader.readInt(p, header);
                    break;
                case 3:
                    cabinetId = SafeParcelReader.readInt(p, header);
                    break;
                case 4:
                    zoneId = SafeParcelReader.readInt(p, header);
                    break;
                case 5:
                    regionGroupId = SafeParcelReader.readInt(p, header);
                    break;
                case 6:
                    compliance = SafeParcelReader.readInt(p, header);
                    break;
                case 7:
                    isJoinable = SafeParcelReader.readBoolean(p, header);
                    break;
                case '\b':
                    erm = SafeParcelReader.createString(p, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        // Throws if reading stopped short of or ran past the header's end position, so a malformed
        // object is not built.
        SafeParcelReader.ensureAtEnd(p, endOfObject);
        // The argument order differs from the field ids: id 7 (isJoinable) goes sixth and id 6
        // (compliance) goes last, so a change to the ids needs the constructor checked too. Absent
        // fields stay 0, false or null.
        return new CountersParcelable(erm, appearance, cenumId, cabinetId, zoneId, isJoinable, regionGroupId, compliance);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CountersParcelable[i];
    }
}
