/*
 * Rebuilds a LabelPairRecord from a safe-parcel, reading field 2 as the label string and field 3
 * as the value string and skipping any other field id.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelPairCreator implements Parcelable.Creator {
  @Override public final Object createFromParcel(Parcel in) {
    int v = SafeParcelReader.validateObjectHeader(in);
    String a = null;
    String b = null;
    while (in.dataPosition() < v) {
      int flags = in.readInt();
      switch ((char)flags) {
        case 2: a = SafeParcelReader.createString(in, flags); break;
        case 3: b = SafeParcelReader.createString(in, flags); break;
        default: SafeParcelReader.skipUnknownField(in, flags);
      }
    }
    SafeParcelReader.ensureAtEnd(in, v);
    // A field absent from the parcel leaves label or value null; if an id repeats, the later read
    // overwrites the earlier one.
    LabelPairRecord builder = new LabelPairRecord(0);
    builder.label = a;
    builder.value = b;
    return builder;
  }

  @Override public final Object[] newArray(int size) {
    return new LabelPairRecord[size];
  }
}
