/*
 * Rebuilds a CodeTextRecord from a safe-parcel, reading field 2 as the int code and field 3 as the
 * string text and skipping unrecognised field ids.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringCreator implements Parcelable.Creator {
  @Override public final Object createFromParcel(Parcel in) {
    int v = SafeParcelReader.validateObjectHeader(in);
    int a = 0;
    String b = null;
    while (in.dataPosition() < v) {
      int flags = in.readInt();
      switch ((char)flags) {
        case 2: a = SafeParcelReader.readInt(in, flags); break;
        case 3: b = SafeParcelReader.createString(in, flags); break;
        default: SafeParcelReader.skipUnknownField(in, flags);
      }
    }
    // Fails unless reading stopped exactly at the object's end position; a field missing from the
    // parcel leaves code at 0 or text at null.
    SafeParcelReader.ensureAtEnd(in, v);
    CodeTextRecord builder = new CodeTextRecord(0);
    builder.code = a;
    builder.text = b;
    return builder;
  }

  @Override public final Object[] newArray(int size) {
    return new CodeTextRecord[size];
  }
}
