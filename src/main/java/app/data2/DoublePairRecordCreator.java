/*
 * Rebuilds a DoublePairRecord from a safe parcel. Fields are read in whatever order they arrive,
 * up to the end that the object header gives, and then the record is built from the two doubles.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a {@link DoublePairRecord} in the field order it writes: id 1 x, id 2 y. */
public final class DoublePairRecordCreator implements Parcelable.Creator<DoublePairRecord> {
  @Override public DoublePairRecord createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    double x = 0;
    double y = 0;
    // A missing x or y stays 0.0, and a repeated id keeps the last value read.
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: x = SafeParcelReader.readDouble(in, header); break;
        case 2: y = SafeParcelReader.readDouble(in, header); break;
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Throws unless the read stopped exactly at the header's end, so a bad length is not silently
    // accepted.
    SafeParcelReader.ensureAtEnd(in, end);
    return new DoublePairRecord(x, y);
  }

  @Override public DoublePairRecord[] newArray(int size) {
    return new DoublePairRecord[size];
  }
}
