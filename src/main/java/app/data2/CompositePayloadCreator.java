/*
 * Rebuilds a CompositePayload from a Parcel in SafeParcel form. It reads the object header to
 * learn where the object ends, then walks the field headers one by one. Each id from 2 to 18 goes
 * to a typed read into a local, and any other id is skipped. Once the end position is checked, the
 * locals are copied into a new CompositePayload. The nested payloads at ids 7 to 15 are read by
 * their own CREATORs, so their layouts live in those classes.
 */
package app.data2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Creator for {@link CompositePayload}.
 * Reads the object from a Parcel using SafeParcelReader.
 */
public final class CompositePayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the absolute position where
        // this object's data ends. It throws if the header is malformed.
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        
        // Each local keeps its default (0, null, false or 0.0) when its field is absent, so a
        // parcel that carries only some fields still decodes.
        int contextId = 0;
        String cmd = null;
        String mac = null;
        Point[] points = null;
        FieldSevenPayload fieldSevenPayload = null;
        FieldEightPayload fieldEightPayload = null;
        FieldNinePayload fieldNinePayload = null;
        FieldTenPayload fieldTenPayload = null;
        byte[] rawBytes = null;
        int isInverted = 0;
        boolean isGS1 = false;
        double boundingBox = 0.0D;
        FieldThirteenPayload fieldThirteenPayload = null;
        FieldFourteenPayload fieldFourteenPayload = null;
        FieldFifteenPayload fieldFifteenPayload = null;
        FieldTwelvePayload fieldTwelvePayload = null;
        FieldElevenPayload fieldElevenPayload = null;

        // Loops until the read position reaches end; every read below moves the position past
        // exactly one field, payload included.
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header; the whole header is passed to the reader
            // calls, which take the field size from it.
            final int fieldId = parcel.readInt();

            // The char cast keeps the header's low 16 bits, where SafeParcel stores the field id.
            // Id 1 has no case, so it is skipped like any unknown id.
            switch ((char) fieldId) {
                case 2:
                    contextId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, fieldId);
                    break;
                case 3:
                    cmd = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, fieldId);
                    break;
                case 4:
                    mac = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, fieldId);
                    break;
                case 5:
                    // Field 5 is an int read into isInverted and later stored in number.
                    isInverted = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, fieldId);
                    break;
                case 6:
                    points = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(parcel, fieldId, Point.CREATOR);
                    break;
                case 7:
                    // Ids 7 to 15 each hold one nested object rebuilt by its own type's CREATOR,
                    // which must consume exactly the bytes its writer produced.
                    fieldSevenPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldSevenPayload.CREATOR);
                    break;
                case 8:
                    fieldEightPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldEightPayload.CREATOR);
                    break;
                case 9:
                    fieldNinePayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldNinePayload.CREATOR);
                    break;
                case 10:
                    fieldTenPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldTenPayload.CREATOR);
                    break;
                case 11:
                    fieldElevenPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldElevenPayload.CREATOR);
                    break;
                case 12:
                    fieldTwelvePayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldTwelvePayload.CREATOR);
                    break;
                case 13:
                    fieldThirteenPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldThirteenPayload.CREATOR);
                    break;
                case 14:
                    fieldFourteenPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldFourteenPayload.CREATOR);
                    break;
                case 15:
                    fieldFifteenPayload = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, fieldId, FieldFifteenPayload.CREATOR);
                    break;
                case 16:
                    rawBytes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createByteArray(parcel, fieldId);
                    break;
                case 17:
                    isGS1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 18:
                    boundingBox = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readDouble(parcel, fieldId);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so extra fields from
                    // the writer do not break decoding.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, fieldId);
                    break;
            }
        }

        // ensureAtEnd throws if reading stopped anywhere other than end, for example when a
        // field's size ran past the object's bounds.
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
        // The object is built only after the whole parcel has been read, so a parse failure never
        // yields a half-filled CompositePayload.
        CompositePayload compositePayload = new CompositePayload(0);
        compositePayload.intValue = contextId;
        compositePayload.text1 = cmd;
        compositePayload.bytes = rawBytes;
        compositePayload.text2 = mac;
        compositePayload.number = isInverted;
        compositePayload.points = points;
        compositePayload.flag = isGS1;
        // The double at id 18 lands in doubleValue, and the boolean at id 17 lands in flag.
        compositePayload.doubleValue = boundingBox;
        compositePayload.fieldSevenPayload = fieldSevenPayload;
        compositePayload.fieldEightPayload = fieldEightPayload;
        compositePayload.fieldNinePayload = fieldNinePayload;
        compositePayload.fieldTenPayload = fieldTenPayload;
        compositePayload.fieldElevenPayload = fieldElevenPayload;
        compositePayload.fieldTwelvePayload = fieldTwelvePayload;
        compositePayload.fieldThirteenPayload = fieldThirteenPayload;
        compositePayload.fieldFourteenPayload = fieldFourteenPayload;
        compositePayload.fieldFifteenPayload = fieldFifteenPayload;
        return compositePayload;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a CompositePayload array of the requested size with every slot null, for
        // Parcel's typed-array reads.
        return new CompositePayload[size];
    }
}
