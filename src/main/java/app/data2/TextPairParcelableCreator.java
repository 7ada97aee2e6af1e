/*
 * Rebuilds a TextPairParcelable from a safe parcel. The five texts go into an array by field id,
 * and the two counters are read as nested parcelables, all up to the header's end, before the
 * constructor gets the texts in id order and then both counters.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a {@link TextPairParcelable} in the field order it writes: ids 1 to 5 the texts, 6 and 7 the two counters. */
public final class TextPairParcelableCreator implements Parcelable.Creator<TextPairParcelable> {
  @Override public TextPairParcelable createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    // Slot id-1 holds field id. For example, id 3 lands in texts[2] and becomes the third
    // constructor argument, and any text that never arrives stays null.
    String[] texts = new String[5];
    CountersParcelable first = null;
    CountersParcelable second = null;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      int id = SafeParcelReader.getFieldId(header);
      if (id >= 1 && id <= 5) {
        texts[id - 1] = SafeParcelReader.createString(in, header);
      } else if (id == 6) {
        // Each counter is read whole by CountersParcelable's own creator, and a counter the parcel
        // lacks stays null.
        first = SafeParcelReader.createParcelable(in, header, CountersParcelable.CREATOR);
      } else if (id == 7) {
        second = SafeParcelReader.createParcelable(in, header, CountersParcelable.CREATOR);
      } else {
        SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // Throws unless the read ended exactly at the object's end.
    SafeParcelReader.ensureAtEnd(in, end);
    return new TextPairParcelable(texts[0], texts[1], texts[2], texts[3], texts[4], first, second);
  }

  @Override public TextPairParcelable[] newArray(int size) {
    return new TextPairParcelable[size];
  }
}
