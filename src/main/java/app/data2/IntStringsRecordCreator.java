/*
 * Rebuilds an IntStringsRecord from a safe parcel. The loop reads fields by id until the end
 * position from the object header, then passes the code and the three texts to the constructor in
 * id order.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads an {@link IntStringsRecord} in the field order it writes: id 1 the code, ids 2 to 4 the texts. */
public final class IntStringsRecordCreator implements Parcelable.Creator<IntStringsRecord> {
  @Override public IntStringsRecord createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    int code = 0;
    // The texts start as null, so any text the parcel lacks reaches the record as null rather than
    // an empty string. A missing code stays 0.
    String first = null;
    String second = null;
    String third = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: code = SafeParcelReader.readInt(in, header); break;
        case 2: first = SafeParcelReader.createString(in, header); break;
        case 3: second = SafeParcelReader.createString(in, header); break;
        case 4: third = SafeParcelReader.createString(in, header); break;
        // Unknown ids are skipped by their length, and a repeated id keeps the last value read.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Throws unless the read ended exactly at the object's end.
    SafeParcelReader.ensureAtEnd(in, end);
    return new IntStringsRecord(code, first, second, third);
  }

  @Override public IntStringsRecord[] newArray(int size) {
    return new IntStringsRecord[size];
  }
}
