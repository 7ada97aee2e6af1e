/*
 * Rebuilds a SevenStringRecord from a safe-parcel, mapping field ids 2 through 8 in order onto
 * first through seventh and skipping any other id.
 */
package app.data2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SevenStringCreator implements Parcelable.Creator {
  @Override public final Object createFromParcel(Parcel in) {
    int v = SafeParcelReader.validateObjectHeader(in);
    String a = null;
    String b = null;
    String c = null;
    String d = null;
    String e = null;
    String f = null;
    String g = null;
    while (in.dataPosition() < v) {
      int flags = in.readInt();
      // Example: a header whose low 16 bits equal 5 lands in case 5 and sets d, which becomes
      // fourth; if an id appears twice, the later value wins because each case overwrites its
      // variable.
      switch ((char)flags) {
        case 2: a = SafeParcelReader.createString(in, flags); break;
        case 3: b = SafeParcelReader.createString(in, flags); break;
        case 4: c = SafeParcelReader.createString(in, flags); break;
        case 5: d = SafeParcelReader.createString(in, flags); break;
        case 6: e = SafeParcelReader.createString(in, flags); break;
        case 7: f = SafeParcelReader.createString(in, flags); break;
        case 8: g = SafeParcelReader.createString(in, flags); break;
        default: SafeParcelReader.skipUnknownField(in, flags);
      }
    }
    SafeParcelReader.ensureAtEnd(in, v);
    // Strings absent from the parcel stay null in the built record.
    SevenStringRecord builder = new SevenStringRecord(0);
    builder.first = a;
    builder.second = b;
    builder.third = c;
    builder.fourth = d;
    builder.fifth = e;
    builder.sixth = f;
    builder.seventh = g;
    return builder;
  }

  @Override public final Object[] newArray(int size) {
    return new SevenStringRecord[size];
  }
}
