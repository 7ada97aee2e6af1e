/*
 * Rebuilds a FieldSevenPayload from a Parcel in SafeParcel form. It finds the object end from the
 * header and reads ids 2 to 5 into locals, skipping any other id. It then checks that reading
 * stopped exactly at the end and copies the locals into a new payload.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Creator for {@link FieldSevenPayload}.
 * Reads the object from a Parcel using SafeParcelReader.
 */
public final class FieldSevenPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcelFlag) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcelFlag);
        // Absent fields keep these defaults: 0 for id and null for each string.
        int id = 0;
        String invoice = null;
        String number = null;
        String merchant = null;
        while (parcelFlag.dataPosition() < end) {
            int header = parcelFlag.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id; the full
            // header is still passed on so the reader can find the field size.
            final char fieldId = (char) header;
            switch (fieldId) {
                case 2:
                    id = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcelFlag, header);
                    break;
                case 3:
                    invoice = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcelFlag, header);
                    break;
                case 4:
                    number = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcelFlag, header);
                    break;
                case 5:
                    merchant = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcelFlag, header);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcelFlag, header);
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcelFlag, end);
        FieldSevenPayload payload = new FieldSevenPayload(0);
        payload.intValue = id;
        payload.text1 = invoice;
        // Id 4 goes to text3 and id 5 goes to text2, so the field numbers do not follow the text
        // suffixes.
        payload.text3 = number;
        payload.text2 = merchant;
        return payload;
    }

    @Override
    public final Object[] newArray(int intValueFlag) {
        return new FieldSevenPayload[intValueFlag];
    }
}
