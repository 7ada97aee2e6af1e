/*
 * Rebuilds a size payload from a safe parcel. The header gives the position where the object ends,
 * and the loop reads one field at a time until it gets there, keeping each value by its field id.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a {@link DetectorSizePayload} in the field order it writes: ids 2 to 4 the sizes, 5 the timestamp, 6 the format. */
public final class DetectorParamsCreator implements Parcelable.Creator<DetectorSizePayload> {
  @Override public DetectorSizePayload createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    int minWidth = 0;
    int minHeight = 0;
    int maxWidth = 0;
    long timestamp = 0;
    int format = 0;
    // Fields may come in any order. A field that never appears keeps its 0, and a repeated id
    // overwrites the earlier value.
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 2: minWidth = SafeParcelReader.readInt(in, header); break;
        case 3: minHeight = SafeParcelReader.readInt(in, header); break;
        case 4: maxWidth = SafeParcelReader.readInt(in, header); break;
        case 5: timestamp = SafeParcelReader.readLong(in, header); break;
        case 6: format = SafeParcelReader.readInt(in, header); break;
        // An unknown id is skipped by its own length, so extra fields from a writer do not break
        // the read.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    SafeParcelReader.ensureAtEnd(in, end);
    // The constructor takes format before timestamp, the reverse of their ids, so these two
    // arguments must not be swapped.
    return new DetectorSizePayload(minWidth, minHeight, maxWidth, format, timestamp);
  }

  @Override public DetectorSizePayload[] newArray(int size) {
    return new DetectorSizePayload[size];
  }
}
