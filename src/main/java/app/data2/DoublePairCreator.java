/*
 * Rebuilds a DoublePairBuilder from a safe-parcel by reading field headers up to the object's end
 * position, storing field 2 in x and field 3 in y and skipping any other field.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DoublePairCreator implements Parcelable.Creator {
  @Override public final Object createFromParcel(Parcel in) {
    int v = SafeParcelReader.validateObjectHeader(in);
    double a = 0.0;
    double b = 0.0;
    while (in.dataPosition() < v) {
      int flags = in.readInt();
      // The char cast keeps the low 16 bits of the header, the field id; a header of 0x00080002
      // selects case 2.
      switch ((char)flags) {
        case 2: a = SafeParcelReader.readDouble(in, flags); break;
        case 3: b = SafeParcelReader.readDouble(in, flags); break;
        default: SafeParcelReader.skipUnknownField(in, flags);
      }
    }
    SafeParcelReader.ensureAtEnd(in, v);
    DoublePairBuilder builder = new DoublePairBuilder(0);
    builder.x = a;
    builder.y = b;
    return builder;
  }

  @Override public final Object[] newArray(int size) {
    return new DoublePairBuilder[size];
  }
}
