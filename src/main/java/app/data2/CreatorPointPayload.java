package app.data2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CreatorPointPayload implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int startPos = SafeParcelReader.validateObjectHeader(parcel);
        String title = null;
        String subtitle = null;
        byte[] data = null;
        Point[] points = null;
        IntStringsRecord intStringsRecord = null;
        EmailRecord emailRecord = null;
        PhoneRecord phoneRecord = null;
        PointResult pointResult = null;
        SmsRecord smsRecord = null;
        DoublePairRecord doublePairRecord = null;
        TextPairParcelable textPairParcelable = null;
        ResultBundle resultBundle = null;
        IsbnRecord isbnRecord = null;

        int type = 0;
        int valueFormat = 0;

        while (parcel.dataPosition() < startPos) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    points = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 6:
                    valueFormat = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    intStringsRecord = SafeParcelReader.createParcelable(parcel, header, IntStringsRecord.CREATOR);
                    break;
                case 8:
                    emailRecord = SafeParcelReader.createParcelable(parcel, header, EmailRecord.CREATOR);
                    break;
                case 9:
                    phoneRecord = SafeParcelReader.createParcelable(parcel, header, PhoneRecord.CREATOR);
                    break;
                case 10:
                    pointResult = SafeParcelReader.createParcelable(parcel, header, PointResult.CREATOR);
                    break;
                case 11:
                    smsRecord = SafeParcelReader.createParcelable(parcel, header, SmsRecord.CREATOR);
                    break;
                case 12:
                    doublePairRecord = SafeParcelReader.createParcelable(parcel, header, DoublePairRecord.CREATOR);
                    break;
                case 13:
                    textPairParcelable = SafeParcelReader.createParcelable(parcel, header, TextPairParcelable.CREATOR);
                    break;
                case 14:
                    resultBundle = SafeParcelReader.createParcelable(parcel, header, ResultBundle.CREATOR);
                    break;
                case '\u000f':
                    isbnRecord = SafeParcelReader.createParcelable(parcel, header, IsbnRecord.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, startPos);
        return new BarcodeResult(
                type, title, subtitle, data, points, valueFormat,
                intStringsRecord, emailRecord, phoneRecord, pointResult,
                smsRecord, doublePairRecord, textPairParcelable, resultBundle, isbnRecord
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new BarcodeResult[size];
    }
}
